/*
 * Mutable animation state owned by one AnimationAdapter: timings in milliseconds, the span of
 * positions animated so far, and running animators keyed by item view hash.
 */
package app.ui.image.animation;

import android.animation.Animator;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

public class AnimationHelper {

    public final SparseArray<Animator> runningAnimators = new SparseArray<Animator>();

    public int initialDelay = 150;
    public int delayPerItem = 100;
    public int animationDuration = 200;
    public long startTime;

    public boolean enabled = true;
    public int firstAnimatedPosition;
    public int lastAnimatedPosition;
    public final RecyclerView recyclerView;

    public AnimationHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // -1 marks these as unset; the first animated bind fills them in.
        this.startTime = -1L;
        this.firstAnimatedPosition = -1;

        this.lastAnimatedPosition = -1;
    }
}
