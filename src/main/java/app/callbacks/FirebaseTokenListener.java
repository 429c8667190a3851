/*
 * When the messaging token task succeeds, logs the token and queues a StartRegisterRequest
 * carrying it to ApiUrls.setRegIdUrl through the app-wide request queue. Success only logs through
 * DoneLogListener, and NoOpErrorListener drops errors.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.lang.ApiUrls;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppController;

public final class FirebaseTokenListener implements OnCompleteListener<String> {
    public final StartActivity activity;

    public FirebaseTokenListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<String> task) {
        final StartActivity startActivity = activity;

		// A failed or cancelled task sends nothing and is not retried here.
		if (task.isSuccessful()) {
            final String regID = task.getResult();
            Log.e("FirebaseMessaging", regID);

            final String url = "" + ApiUrls.setRegIdUrl;
            DoneLogListener successListener = DoneLogListener.instance;

            NoOpErrorListener errorListener = NoOpErrorListener.instance;
            final StartRegisterRequest startRegisterRequest = new StartRegisterRequest(startActivity, 1, url, successListener, errorListener, regID);

            // The request is tagged "RegID" within the shared queue.
            AppController.getInstance().addToRequestQueue(startRegisterRequest, "RegID");

        }
    }

}
