/*
 * Checks networkChecker at the moment of each pull rather than keeping an earlier answer. It then
 * either hands off to fetchNotes or falls back to the stored notes.
 */
package app.ui;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.a3lamalmajd.R;

/**
 * Pull-to-refresh for notes. When connected it fetches and returns early; otherwise it shows the
 * no_net toast and the cached notes.
 */
public final class NoteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NoteFragment fragment;

    public NoteRefreshListener(NoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        NoteFragment _this = this.fragment;
        if (_this.networkChecker.isNetworkConnected()) {
            _this.fetchNotes();
            return;
        }

        // getActivity must not be null here, so the fragment has to be attached when the pull
        // arrives.
        Toast.makeText(_this.getActivity().getApplicationContext(), _this.getString(R.string.no_net), Toast.LENGTH_SHORT).show();
        _this.loadCachedNotes();
    }
}
