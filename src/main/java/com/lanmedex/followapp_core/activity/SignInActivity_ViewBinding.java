/*
 * Wires the sign-in screen by looking up the two text fields on the bound view and attaching a
 * click handler to the sign-in button. On click it checks connectivity first, then that both
 * fields are non-empty. Only then does it show a loading dialog and queue a login request tagged
 * "login" on the shared AppController queue; otherwise it shows the wifi dialog or a short
 * snackbar.
 */
package com.lanmedex.followapp_core.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.AppController;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.callbacks.SignInErrorListener;
import app.callbacks.SignInRequest;
import app.callbacks.SignInResponseHandler;
import app.lang.ApiUrls;
import app.lang.NetworkHelper;
import app.ui.image.dialog.LoadingDialog;

public class SignInActivity_ViewBinding implements Unbinder {
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    // findRequiredView throws when the id is absent from the layout, so both fields are set before
    // the click handler can ever read them.
    target.username = Utils.castView(Utils.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'", TextInputEditText.class);
    target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'onClickSignInButton'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which keeps a
    // double tap from queueing two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        SignInActivity activity = target;
        // Logs in only when online and both fields are filled
        if (!NetworkHelper.getInstance(activity).isNetworkConnected()) {
          NetworkHelper.getInstance(activity).showWifiDialog();
        } else if (!activity.username.getText().toString().isEmpty()
            && !activity.password.getText().toString().isEmpty()) {
          String username = activity.username.getText().toString();
          String password = activity.password.getText().toString();
          // The dialog is stored on the activity rather than in a local, so it stays reachable
          // through the activity reference handed to the handlers below.
          activity.progressDialog = new LoadingDialog(activity, activity.getString(R.string.logging_in));
          if (!activity.progressDialog.isShowing()) {
            activity.progressDialog.show();
          }
          SignInRequest request = new SignInRequest(activity, 1, ApiUrls.loginUrl,
              new SignInResponseHandler(activity), new SignInErrorListener(activity), username, password);
          // addToRequestQueue sets "login" as the request's tag; an empty tag there would become
          // "TAG".
          AppController.getInstance().addToRequestQueue(request, "login");
        } else {
          // Reached when either field is empty, for example a filled username with a blank
          // password.
          activity.snackbar = Snackbar.make(activity.mainLayout, R.string.fill_data, Snackbar.LENGTH_SHORT);
          activity.snackbar.show();
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
