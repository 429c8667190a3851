package app.callbacks;

import com.lanmedex.followapp_core.activity.StartActivity;
import com.google.android.play.core.install.InstallState;

/**
 * Reacts to install state changes; every state other than 11 is ignored.
 */
public final class InstallStateListener implements g.e.a.d.a.f.a {
	public final StartActivity activity;
	public InstallStateListener(StartActivity startActivity) {
		this.activity = startActivity;
	}
	@Override
	public final void a(Object obj) {
		final StartActivity startActivity = activity;
		final InstallState state = (InstallState) obj;

		// 11: update downloaded
		if (state.installStatus() == 0xb) 
			startActivity.updateManager.d();
	}
}
