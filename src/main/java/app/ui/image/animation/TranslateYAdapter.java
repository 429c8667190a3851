/*
 * AnimationAdapter whose items slide up from half the list's measured height to their resting
 * place while the base class fades them in.
 */
package app.ui.image.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TranslateYAdapter<T extends RecyclerView.ViewHolder> extends AnimationAdapter<T> {

    @Override
    public Animator[] createAnimators(View view) {
        // Shifting right by one halves the height, e.g. 801 px gives 400; an unmeasured list gives
        // 0, so there is no slide.
        int halfHeight = recyclerView.getMeasuredHeight() >> 1;
        Animator[] animators = new Animator[1];
        animators[0] = ObjectAnimator.ofFloat(view, "translationY", new float[]{(float) halfHeight, 0.0F});
        return animators;
    }

    public TranslateYAdapter(RecyclerView.Adapter<T> adapter, RecyclerView recyclerView) {
        super(adapter, recyclerView);
    }
}
