/*
 * Failure listener for NoteFragment's notes request. Every failure reloads the stored notes and
 * hides the loading state before any message. It then shows exactly one short snackbar on
 * rootView, so rootView must already be set.
 */
package app.ui;

import com.lanmedex.a3lamalmajd.R;
import com.google.android.material.snackbar.Snackbar;

public final class NoteErrorListener implements g.a.b.p.a {
    public final NoteFragment fragment;

    public NoteErrorListener(NoteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cached notes are shown first, then loading is hidden. The first three error types pick
     * no_net; any other type picks the error text.
     */
    @Override
    public final void a(g.a.b.t volleyError) {
        NoteFragment this_ = this.fragment;
        this_.loadCachedNotes();
        this_.hideLoading();

        if (!((volleyError instanceof g.a.b.s) || (volleyError instanceof g.a.b.m_2) || (volleyError instanceof g.a.b.k_2))) {
            if ((volleyError instanceof g.a.b.r) || (volleyError instanceof g.a.b.a)) {
            }
            Snackbar.make(this_.rootView, R.string.error, Snackbar.LENGTH_SHORT).show();
            return;
        }

        Snackbar.make(this_.rootView, R.string.no_net, Snackbar.LENGTH_SHORT).show();
    }
}
