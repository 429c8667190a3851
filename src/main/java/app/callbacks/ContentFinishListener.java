/*
 * Click handler that runs the ContentImageActivity back action and then finishes the activity.
 */
package app.callbacks;

import android.view.View;

import com.lanmedex.followapp_core.activity.ContentImageActivity;

public final class ContentFinishListener implements View.OnClickListener {
    public final ContentImageActivity activity;

    public ContentFinishListener(ContentImageActivity activity) {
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
