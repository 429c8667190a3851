/*
 * Click handler that runs the PdfActivity back action and then finishes the activity.
 */
package app.callbacks;

import android.view.View;

import com.lanmedex.followapp_core.activity.PdfActivity;

public final class PdfCloseListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfCloseListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
        // Calling finish after onBackPressed ends the activity even if the back action leaves it
        // open.
        this.activity.finish();
    }
}
