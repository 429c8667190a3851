/*
 * Error callback for StartActivity requests. It dismisses the loading dialog if it is shown, then
 * picks a snackbar message by error class.
 */
package app.callbacks;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.google.android.material.snackbar.Snackbar;

public final class NetworkErrorHandler implements g.a.b.p.a {
    public final StartActivity activity;

    public NetworkErrorHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(g.a.b.t error) {
        final StartActivity startActivity = activity;

        if (startActivity.loadingDialog.isShowing())
			startActivity.loadingDialog.dismiss();

        // These three error classes get the no-network message. Every other class, including the
        // two tested below, gets the generic error message.
        if (error instanceof g.a.b.s
            || error instanceof g.a.b.m_2
            || error instanceof g.a.b.k_2) {
            startActivity.snackbar = Snackbar.make(startActivity.containerBody, R.string.no_net, Snackbar.LENGTH_SHORT);
        } else {
            if (error instanceof g.a.b.r) {

            } else if (error instanceof g.a.b.a) {

            }
            startActivity.snackbar = Snackbar.make(startActivity.containerBody, R.string.error, Snackbar.LENGTH_SHORT);
        }

        // Both branches assign the snackbar, so it is set before show is called.
        startActivity.snackbar.show();
    }
}
