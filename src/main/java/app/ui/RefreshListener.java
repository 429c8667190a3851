/*
 * Handles a swipe-to-refresh on a MessageFragment. When a network connection is reported it
 * fetches messages from the server; otherwise it shows a short no-network toast and then lists the
 * stored messages.
 */
package app.ui;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.a3lamalmajd.R;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MessageFragment fragment;

    public RefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        MessageFragment fragment = this.fragment;
        if (fragment.network.isNetworkConnected()) {
            fragment.fetchRemoteMessages();
        } else {
            Toast.makeText(fragment.f().getApplicationContext(), fragment.B(R.string.no_net), Toast.LENGTH_SHORT).show();
            fragment.loadLocalMessages();
        }
    }
}
