package app.callbacks;

import android.view.View;

import java.io.File;

public final class PdfOpenRunnable implements Runnable {
    /**
     * The task's outer field is the only route from this runnable to the activity.
     */
    public final PdfDownloadCallback.DownloadTask owner;
    public final File file;

    public PdfOpenRunnable(PdfDownloadCallback.DownloadTask owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public final void run() {
        // This runs on the UI thread, posted by DownloadTask after the body has been fully written
        // to the file.
        PdfDownloadCallback.DownloadTask task = this.owner;
        File file = this.file;
        // The loading view is hidden before pdfView is made visible, so the two never show at
        // once.
        task.outer.activity.loadingView.setVisibility(View.GONE);
        task.outer.activity.pdfView.setVisibility(View.VISIBLE);
        task.outer.activity.pdfView.new b(new g.d.a.a.k.a(file), null).a();
    }
}
