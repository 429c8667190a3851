/*
 * Handles a failed message request on a MessageFragment. It shows the stored messages, dismisses
 * the loading dialog and shows a short snackbar: the no-network text for g.a.b.s, g.a.b.m_2 or
 * g.a.b.k_2, and the generic error text for every other error.
 */
package app.ui;

import com.lanmedex.a3lamalmajd.R;
import com.google.android.material.snackbar.Snackbar;

public final class LoadErrorListener implements g.a.b.p.a {
    public final MessageFragment fragment;

    public LoadErrorListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(g.a.b.t error) {
        MessageFragment fragment = this.fragment;
        fragment.loadLocalMessages();
        fragment.hideLoadingDialog();
        if (error instanceof g.a.b.s || error instanceof g.a.b.m_2 || error instanceof g.a.b.k_2) {
            Snackbar.make(fragment.fragmentView, R.string.no_net, Snackbar.LENGTH_SHORT).show();
        } else {
            if (error instanceof g.a.b.r) {

            } else if (error instanceof g.a.b.a) {

            }
            Snackbar.make(fragment.fragmentView, R.string.error, Snackbar.LENGTH_SHORT).show();

        }
    }
}
