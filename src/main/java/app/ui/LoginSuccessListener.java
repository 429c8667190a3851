/*
 * Parses the login reply. A true status stores the first data entry as a signed-in MemberInfo in
 * the local user table and in preferences, then opens StartActivity. A false status or an
 * unparseable reply shows the wrong-name-or-password toast. Any other failure while building or
 * storing the user shows the exception's message.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppDatabase;

import app.model.MemberInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginSuccessListener implements g.a.b.p.b {
    public final AccountFragment fragment;

    public LoginSuccessListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        String responseText = (String) obj;
        AccountFragment fragment = this.fragment;
        // The dialog is dismissed before parsing, so it closes on every outcome, including the
        // JSON failure path.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        JSONObject response;
        JSONArray data;
        Toast toast;
        try {
            response = new JSONObject(responseText);
            if (!response.getBoolean("status")) {
                toast = Toast.makeText(fragment.f(), R.string.err_name_pass, Toast.LENGTH_SHORT);
            } else {
                // The "data" field holds an array encoded as a string, so it is parsed a second
                // time; if that text is malformed, the outer catch handles it. An empty array
                // makes getJSONObject(0) throw inside the inner try, and the user sees that
                // exception's message.
                data = new JSONArray(response.getString("data"));

                MemberInfo info;
                try {
                    info = new MemberInfo(null, data.getJSONObject(0).
                            getString("FullName"),
                            data.getJSONObject(0).
                                    getString("GUID"),
                            data.getJSONObject(0).
                                    getString("Gender"), null,
                            true);
                    // Sign-in is cleared before the insert, the same order ContentItemListener
                    // uses when switching accounts.
                    AppDatabase.factory.getDatabase(fragment.f()).userDao().clearSignIn();
                    AppDatabase.factory.getDatabase(fragment.f()).userDao().insertUsers(info);
                    fragment.preferences.saveUser(info);
                    fragment.z0(new Intent(fragment.f(), StartActivity.class));
                    // Returning here skips the toast.show() below, so a successful login shows no
                    // toast.
                    return;
                } catch (Exception e) {
                    toast = Toast.makeText(fragment.j(),
                            e.getMessage(), Toast.LENGTH_SHORT);
                }
            }

            toast.show();
        } catch (JSONException e) {

            Toast.makeText(fragment.f(),
                    R.string.err_name_pass,
                    Toast.LENGTH_SHORT).show();
        }

    }
}
