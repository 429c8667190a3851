/*
 * Click handler that forwards to ExamActivity.onBackPressed. Unlike the content and PDF handlers,
 * it does not call finish itself.
 */
package app.callbacks;

import android.view.View;

import com.lanmedex.followapp_core.activity.ExamActivity;

public final class ExamBackListener implements View.OnClickListener {
    public final ExamActivity activity;

    public ExamBackListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
