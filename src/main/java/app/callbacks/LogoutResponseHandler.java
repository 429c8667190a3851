/*
 * Handles the logout reply for StartActivity. A true status clears the chat table in std_mng.db,
 * removes the session user and that user's notifications from AppDatabase, and resets
 * firstLogInDone. With no signed-in user left, it wipes preferences and opens SignInActivity;
 * otherwise it blanks the stored name and places a new AccountFragment in container_body.
 */
package app.callbacks;

import android.content.Intent;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.SignInActivity;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.google.android.material.snackbar.Snackbar;

import app.prefs.UserPrefs;
import app.ui.AccountFragment;

import org.json.JSONObject;

public final class LogoutResponseHandler implements g.a.b.p.b {
	public final StartActivity activity;
	public LogoutResponseHandler(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Object obj) {
		final StartActivity act = activity;
		final String response = (String) obj;

		if (act.loadingDialog.isShowing())
			act.loadingDialog.dismiss();

		Exception exception = null;
		boolean result = false;

		try {
			JSONObject jsonObj = new JSONObject(response);
			result = jsonObj.getBoolean("status");
			// A false status ends without any message; only the loading dialog has been dismissed.
			if (!result) {
				return;
			}

			// Clear chat table
			String delete = ("DELETE FROM " + "chat ;");

			act.clearChatSql = delete;
			// The shared connection may already be closed, so it is reopened before the delete and
			// closed again afterwards.
			if (!act.database.isOpen())
				act.database = act.openOrCreateDatabase("std_mng.db", 0, null);
			act.database.execSQL(act.clearChatSql);
			if (act.database.isOpen())
				act.database.close();

			AppDatabase db = AppDatabase.factory.getDatabase(act);
			db.userDao()
				.deleteUser(act.session.getGuid());

			AppDatabase.factory.getDatabase(act).userNotificationDao()
				.removeByUser(act.session.getGuid());

			act.session.prefs.edit().putBoolean("firstLogInDone", false).apply();
			final boolean hasSignedIn = act.hasSignedInUser();
			if (!hasSignedIn) {
				final UserPrefs userPrefs = act.session;
				userPrefs.prefs.edit().clear().apply();

				final Intent intent = new Intent(userPrefs.context, SignInActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				userPrefs.context.startActivity(intent);
				return;
			}

			act.session.prefs.edit().putString("name", "").apply();
			final e.m.b.c0 manager = act.o();

			final e.m.b.a accountFragment = new e.m.b.a(manager);
			accountFragment.g(R.id.container_body, new AccountFragment());
			accountFragment.j();
			return;

		} catch (Exception e) {
			exception = e;
		}

		// This point is reached only when something in the try block threw, such as unparseable
		// JSON, a missing status field or a database error.
		act.snackbar = Snackbar.make(act.containerBody, R.string.error, Snackbar.LENGTH_SHORT);
		act.snackbar.show();
	}
}
