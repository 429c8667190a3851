/*
 * Handles a failed news request on a NewsFragment. It shows the stored news, dismisses the loading
 * dialog and builds a short snackbar on the news view: the no-network text for g.a.b.s, g.a.b.m_2
 * or g.a.b.k_2, and the generic error text otherwise.
 */
package app.ui;

import com.lanmedex.a3lamalmajd.R;
import com.google.android.material.snackbar.Snackbar;

public final class NewsErrorListener implements g.a.b.p.a {
    public final NewsFragment fragment;

    public NewsErrorListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(g.a.b.t volleyError) {
        Snackbar snackbar;
        NewsFragment fragment = this.fragment;
        fragment.loadLocalNews();
        fragment.hideLoadingDialog();
        if ((volleyError instanceof g.a.b.s) || (volleyError instanceof g.a.b.m_2) || (volleyError instanceof g.a.b.k_2)) {
            snackbar = Snackbar.make(fragment.newsView, R.string.no_net, Snackbar.LENGTH_SHORT);
        } else {
            if ((volleyError instanceof g.a.b.r) || (volleyError instanceof g.a.b.a)) {

            }
            snackbar = Snackbar.make(fragment.newsView, R.string.error, Snackbar.LENGTH_SHORT);
        }
        // Kept in the fragment's field, replacing any earlier snackbar there, and then shown.
        fragment.snackbar = snackbar;
        fragment.snackbar.show();
    }
}
