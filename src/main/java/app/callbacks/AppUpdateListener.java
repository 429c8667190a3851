package app.callbacks;

import android.content.IntentSender;

import com.lanmedex.followapp_core.activity.StartActivity;

public final class AppUpdateListener implements g.e.a.d.a.h.b {
	public final StartActivity activity;
	public AppUpdateListener(StartActivity startActivity) {
		this.activity = startActivity;
	}

	@Override
    public final void c(Object obj) {
        final StartActivity startActivity = activity;
        final g.e.a.d.a.a.a updateInfo = (g.e.a.d.a.a.a) obj;

        // A SendIntentException leaves the app running without the update, and nothing is shown to
        // the user.
        try {
            // update available and immediate update type allowed
            if (updateInfo.a == 2 && updateInfo.a(g.e.a.d.a.a.c.c(1)) != null) {
                startActivity.updateManager.c(updateInfo, 1, startActivity, 0x13);
            }
        } catch (IntentSender.SendIntentException e) {
        }

    }
}
