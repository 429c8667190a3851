/*
 * Downloads a PDF into the app cache and shows it in PdfActivity. A response with a body goes to
 * DownloadTask, which streams it to a title-named file off the calling thread. It then posts
 * PdfOpenRunnable to reveal and load that file. Each failure path posts a runnable that hides
 * loadingView on the UI thread and shows an error toast. The callback, its task and the posted
 * runnables all reach the same activity through this callback's activity field.
 */
package app.callbacks;

import android.os.AsyncTask;
import android.widget.Toast;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.PdfActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onFailure hides loading and shows an error toast; onResponse copies the response body into a
 * cache file on a background task.
 */
public class PdfDownloadCallback implements Callback<ResponseBody> {
    /**
     * The posted runnables reach this through DownloadTask.outer.
     */
    public final PdfActivity activity;

    public PdfDownloadCallback(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only the view change goes through runOnUiThread. The toast is made directly in this
        // method.
        this.activity.runOnUiThread(new HideLoadingRunnable(this));
        Toast.makeText(this.activity, R.string.error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
        // An HTTP error status comes without a body: reported as a failed call.
        if (response.body() == null) {
            // Passing a null throwable is harmless, because onFailure never reads it.
            onFailure(call, null);
            return;
        }
        PdfActivity activity = this.activity;
        // The file name comes from the launching intent's title extra. For example, title "Lesson
        // 1" gives "Lesson 1.pdf" in getCacheDir(). A later download with the same title
        // overwrites the file, because FileOutputStream truncates it.
        final File pdfFile = new File(activity.getCacheDir(), activity.getIntent().getExtras().getString("title") + ".pdf");
        // Execution moves to a background thread, so onResponse returns at once.
        new DownloadTask(response, pdfFile).execute(new Void[0]);
    }

    /**
     * Writes the downloaded body into the cache file on a background thread.
     */
    public class DownloadTask extends AsyncTask<Void, Integer, Void> {
        // Enclosing callback, used by the UI runnables to reach the activity.
        public final PdfDownloadCallback outer = PdfDownloadCallback.this;
        /**
         * Kept so doInBackground can open the body stream after onResponse has returned.
         */
        private final Response<ResponseBody> response;
        private final File pdfFile;

        DownloadTask(Response<ResponseBody> response, File pdfFile) {
            this.response = response;
            this.pdfFile = pdfFile;
        }

        @Override
        public Void doInBackground(Void[] voidArr) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                // The body is read as a stream, so it is never held in memory as one array.
                inputStream = response.body().source().inputStream();
                outputStream = new FileOutputStream(pdfFile);
                // read returns how many bytes it actually filled. For example, a 10000-byte body
                // is written as 4096, 4096 and then 1808 bytes.
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(bArr, 0, read);
                }
                outputStream.flush();
                // The open runnable is posted only after the whole body has been written and
                // flushed. The streams are closed later, in finally.
                activity.runOnUiThread(new PdfOpenRunnable(this, pdfFile));
            } catch (IOException e) {
                // An IOException part way through leaves a partial file behind. The UI is told
                // through two posts.
                activity.runOnUiThread(new HideLoadingOnError(this));
                activity.runOnUiThread(() -> Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show());
            } finally {
                try {
                    // A stream is still null when the exception came before it was opened, hence
                    // the checks.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    // A failure while closing also hides loading and shows an error, even on a
                    // download that already posted the open runnable.
                    activity.runOnUiThread(new HideLoadingOnFailure(this));
                    activity.runOnUiThread(() -> Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show());
                }
            }
            // The result is unused, because every outcome is reported through UI-thread posts.
            return null;
        }
    }
}
