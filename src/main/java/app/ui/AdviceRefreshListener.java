/*
 * Decides what a swipe-to-refresh gesture reloads. With a network connection it asks the fragment
 * to fetch advice from the server; otherwise it shows a no-connection toast and falls back to the
 * advice stored in the database.
 */
package app.ui;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.a3lamalmajd.R;

public final class AdviceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AdviceFragment fragment;

    public AdviceRefreshListener(AdviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (fragment.connectivityChecker.isNetworkConnected()) {
            fragment.loadAdviceFromServer();
        } else {
            Toast.makeText(fragment.getActivity().getApplicationContext(), R.string.no_net, Toast.LENGTH_SHORT).show();
            fragment.loadAdviceFromDatabase();
        }
    }
}
