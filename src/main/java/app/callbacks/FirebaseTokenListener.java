package app.callbacks;

import android.util.Log;

import app.lang.ApiUrls;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppController;

/**
 * Sends the ID from the task result to the server at setRegIdUrl; the reply is only logged and any
 * error is dropped.
 */
public final class FirebaseTokenListener implements g.e.a.b.j.c {
    public final StartActivity activity;

    public FirebaseTokenListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(g.e.a.b.j.h_2 task) {
        final StartActivity startActivity = activity;

		if (task.l()) {
            final String regID = (String) task.h();
            Log.e("FirebaseMessaging", regID);

            final String up = "" + ApiUrls.setRegIdUrl;
            DoneLogListener listener1 = DoneLogListener.instance;

            NoOpErrorListener listener2 = NoOpErrorListener.instance;
            final StartRegisterRequest startRegisterRequest = new StartRegisterRequest(startActivity, 1, up, listener1, listener2, regID);

            AppController.getInstance().addToRequestQueue(startRegisterRequest, "RegID");

        }
    }

}
