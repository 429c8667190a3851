/*
 * Handles a failed login request. Errors of types s, m_2 or k_2 show the no-network toast, and
 * every other error shows the generic error toast. Afterwards the progress dialog opened by the
 * click listener is dismissed.
 */
package app.ui;

import android.widget.Toast;

import com.lanmedex.a3lamalmajd.R;

public final class LoginErrorListener implements g.a.b.p.a {
    public final AccountFragment fragment;

    public LoginErrorListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(g.a.b.t error) {
        Toast toast;

        AccountFragment fragment = this.fragment;
        if (!(error instanceof g.a.b.s) && !(error instanceof g.a.b.m_2) && !(error instanceof g.a.b.k_2)) {
            // The authFailure flag is computed but never read, so every error that reaches here
            // shows the generic toast.
            if (!(error instanceof g.a.b.r)) {
                boolean authFailure = error instanceof g.a.b.a;
            }

            toast = Toast.makeText(fragment.f(), R.string.error, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(fragment.f(), R.string.no_net, Toast.LENGTH_SHORT);
        }

        toast.show();
        // progressDialog was assigned by the click listener before this request was queued, so it
        // is set when this runs.
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

    }
}
