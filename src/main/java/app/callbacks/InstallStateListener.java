/*
 * Watches install progress of an in-app update started by StartActivity. Once the download has
 * finished, it tells the activity's update manager to complete the update, which installs it and
 * restarts the app; other states are ignored.
 */
package app.callbacks;

import com.lanmedex.followapp_core.activity.StartActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener implements InstallStateUpdatedListener {
	public final StartActivity activity;
	public InstallStateListener(StartActivity startActivity) {
		this.activity = startActivity;
	}
	@Override
	public final void onStateUpdate(InstallState state) {
		final StartActivity startActivity = activity;

		// 11: update downloaded
		if (state.installStatus() == InstallStatus.DOWNLOADED) 
			startActivity.updateManager.completeUpdate();
	}
}
