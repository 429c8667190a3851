/*
 * Receives app update info for StartActivity. When an update is available and the immediate type
 * is allowed, it starts the immediate update flow through the activity's update manager.
 */
package app.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.lanmedex.followapp_core.activity.StartActivity;

public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {
	public final StartActivity activity;
	public AppUpdateListener(StartActivity startActivity) {
		this.activity = startActivity;
	}

	@Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        final StartActivity startActivity = activity;

        // A failure to send the update intent is caught and dropped, so startup carries on without
        // updating.
        try {
            // update available and immediate update type allowed
            if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                // Request code 0x13 (19) identifies this flow's result when it comes back to the
                // activity.
                startActivity.updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, startActivity, 0x13);
            }
        } catch (IntentSender.SendIntentException e) {
        }

    }
}
