/*
 * UI-thread task posted by a DownloadTask when closing its download streams throws. It hides the
 * PdfActivity loading view.
 */
package app.callbacks;

import android.view.View;

public final class HideLoadingOnFailure implements Runnable {
    public final PdfDownloadCallback.DownloadTask owner;

    public HideLoadingOnFailure(PdfDownloadCallback.DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PdfDownloadCallback.DownloadTask task = this.owner;
        // The activity is reached through the task's enclosing callback. GONE also removes the
        // view from layout.
        task.outer.activity.loadingView.setVisibility(View.GONE);
    }
}
