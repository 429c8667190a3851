// Stands for com.google.android.material.bottomsheet.BottomSheetDialog (minified name in the
// recovered code); extends the real one: l = its behavior, d() fetches it.
package g.e.a.c.h;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class d_2 extends BottomSheetDialog {
    public BottomSheetBehavior<FrameLayout> l;

    public d_2(Context context, int theme) {
        super(context, theme);
    }

    /** ensureContainerAndBehavior. */
    public void d() {
        l = getBehavior();
    }
}
