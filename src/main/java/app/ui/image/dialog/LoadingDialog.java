/*
 * Builds the dialog's content once, in the constructor. It inflates dialog_loading, fills
 * loadingText, adds one oval view per spot to the ProgressLayout, and then sets the whole view on
 * the dialog.
 */
package app.ui.image.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.ui.ProgressDialogLayout.ProgressLayout;

/**
 * The "please wait" dialog: the given message above a row of spots, as many as the ProgressLayout
 * of dialog_loading asks for. Callers make it non-cancellable with setCancelable(false).
 */
public class LoadingDialog extends AlertDialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.loadingText)).setText(message);
        ProgressLayout spots = (ProgressLayout) view.findViewById(R.id.spots);
        // 12 dp in pixels: density 2.0 gives 24 px and 1.5 gives 18.
        int size = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < spots.getSpotsCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(context.getResources().getColor(R.color.color_accent));
            View spot = new View(context);
            spot.setBackground(dot);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            // Each dot starts two sizes after the one before, leaving a gap one dot wide: at 24 px
            // the dots start at 0, 48 and 96.
            params.setMarginStart(2 * size * i);
            spots.addView(spot, params);
        }
        setView(view);
    }
}
