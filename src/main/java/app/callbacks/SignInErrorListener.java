/*
 * Maps a sign-in request error to a snackbar on the activity's main layout, then dismisses the
 * progress dialog if it is still showing.
 */
package app.callbacks;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.SignInActivity;
import com.google.android.material.snackbar.Snackbar;

import g.a.b.Response;
import g.a.b.VolleyError;

public final class SignInErrorListener implements Response.ErrorListener {
    public final SignInActivity activity;

    public SignInErrorListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SignInActivity activity = this.activity;

        // Errors of type g.a.b.s, m_2 or k_2 get the no_net text. Type g.a.b.r and every other
        // type get the generic error text.
        if (error instanceof g.a.b.s || error instanceof g.a.b.m_2 || error instanceof g.a.b.k_2) {
            // The snackbar is stored on the activity field, so the last one made stays reachable
            // there.
            activity.snackbar = Snackbar.make(activity.mainLayout, R.string.no_net, Snackbar.LENGTH_SHORT);
        } else if (error instanceof g.a.b.r) {
            activity.snackbar = Snackbar.make(activity.mainLayout, R.string.error, Snackbar.LENGTH_SHORT);
        } else {
            activity.snackbar = Snackbar.make(activity.mainLayout, R.string.error, Snackbar.LENGTH_SHORT);
        }

        activity.snackbar.show();

        // The check lets a dialog that is already closed be left alone.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
