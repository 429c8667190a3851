/*
 * Handles the sign-in reply for SignInActivity. On a true status, only the first record of the
 * data array supplies FullName, GUID and Gender. Earlier sign-ins are cleared, the new user is
 * stored in AppDatabase and in the session, and StartActivity replaces this screen. A false status
 * or any JSON error shows the err_name_pass snackbar.
 */
package app.callbacks;

import android.content.Intent;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.SignInActivity;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.google.android.material.snackbar.Snackbar;

import app.lang.UserDao;
import app.model.MemberInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignInResponseHandler implements g.a.b.p.b {
    public final SignInActivity activity;

    public SignInResponseHandler(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object data) {
        final String response = (String) data;

        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        JSONObject jsonObj;
        JSONArray data_array;
        String dataJson = null;
        String GUID = null;
        Intent intent = null;
        try {
            jsonObj = new JSONObject(response);
            boolean signedIn = jsonObj.getBoolean("status"); //إذا صار الدخول سليم او لا
            // The progress dialog is already gone, so this snackbar is the only sign that the
            // attempt failed.
            if (!signedIn) {
                activity.snackbar = Snackbar.make(activity.mainLayout, R.string.err_name_pass, Snackbar.LENGTH_SHORT);
                activity.snackbar.show();
                return;
            }
            dataJson = jsonObj.getString("data");
            // The data field is read as text and parsed again as an array. An empty array makes
            // getJSONObject(0) throw JSONException below.
            data_array = new JSONArray(dataJson);
            //start StartActivity
            intent = new Intent(activity, StartActivity.class);
            
            // replace the stored user with the signed-in one

			UserDao userDao = AppDatabase.factory.getDatabase(activity).userDao();
			// This runs before the first record is read, so a reply with a malformed record still
			// ends with earlier sign-ins cleared and no new user stored.
			userDao.clearSignIn();

            GUID = data_array.getJSONObject(0).getString("GUID");
            MemberInfo user = new MemberInfo(
				null,
				data_array.getJSONObject(0).getString("FullName"),
				GUID,
				data_array.getJSONObject(0).getString("Gender"),
				null,
				true
			);

            final AppDatabase db = AppDatabase.factory.getDatabase(activity);
            final Intent finalIntent = intent;

            UserDao userDao2 = db.userDao();
			// Only JSONException is caught, so a database or session failure from here on
			// propagates out of this callback.
			userDao2.insertUsers(user);

			activity.userSession.saveUser(user);

			activity.startActivity(finalIntent);
			activity.finish();

        } catch (JSONException error) {
            activity.snackbar = Snackbar.make(activity.mainLayout, R.string.err_name_pass, Snackbar.LENGTH_SHORT);
            activity.snackbar.show();
        }

    }

}
