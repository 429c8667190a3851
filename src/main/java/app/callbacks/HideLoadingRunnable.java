/*
 * UI-thread task posted by PdfDownloadCallback.onFailure that hides the PdfActivity loading view.
 */
package app.callbacks;

import android.view.View;

public final class HideLoadingRunnable implements Runnable {
    public final PdfDownloadCallback owner;

    public HideLoadingRunnable(PdfDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This runs through runOnUiThread, because views may only be changed on the UI thread.
        this.owner.activity.loadingView.setVisibility(View.GONE);
    }
}
