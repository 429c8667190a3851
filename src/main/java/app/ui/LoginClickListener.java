/*
 * Validates the login form on click. When online, it shows a progress dialog and queues a
 * LoginRequest under the tag "login". The success and error listeners are built on the same
 * fragment and later close that dialog. Empty fields produce a toast, and no network opens the
 * fragment's Wi-Fi dialog instead.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppController;

import app.ui.image.dialog.LoadingDialog;
import app.lang.ApiUrls;

public final class LoginClickListener implements View.OnClickListener {
    public final AccountFragment fragment;

    public LoginClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Both fields must be non-empty. The text is not trimmed, so whitespace-only input passes
        // this check.
        if (!fragment.usernameInput.getText().toString().isEmpty() &&
                !fragment.passwordInput.getText().toString().isEmpty()) {

            if (fragment.connectivityChecker.isNetworkConnected()) {

                String username, password;

                username = fragment.usernameInput.getText().toString();
                password = fragment.passwordInput.getText().toString();

                // Each click replaces fragment.progressDialog with a new dialog, and both
                // listeners dismiss whatever dialog that field holds. It must therefore be
                // assigned before the request is queued.
                fragment.progressDialog = new LoadingDialog(fragment.f(),
                        fragment.B(R.string.logging_in));

                if (!fragment.progressDialog.isShowing())
                    fragment.progressDialog.show();
                //check if the username and password is correct

                String tag_string_req = "login";

                // The listeners and the request share one fragment. The typed username and
                // password travel only in the LoginRequest.
                LoginRequest loginRequest = new LoginRequest(fragment,
                        1, ApiUrls.loginUrl,
                        new LoginSuccessListener(fragment),
                        new LoginErrorListener(fragment), username, password);

                AppController.getInstance().addToRequestQueue(loginRequest,
                        tag_string_req);


            } else {
                fragment.connectivityChecker.showWifiDialog();
            }

        } else {
            Toast.makeText(fragment.f(), R.string.fill_data,
                    Toast.LENGTH_SHORT).show();
        }

    }
}
