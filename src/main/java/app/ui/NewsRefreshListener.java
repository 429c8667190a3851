/*
 * Handles a swipe-to-refresh on a NewsFragment. With a network connection it fetches news from the
 * server. Without one it shows the stored news and a short no-network toast on the application
 * context.
 */
package app.ui;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.a3lamalmajd.R;

public final class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final NewsFragment fragment;

    public NewsRefreshListener(NewsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onRefresh() {
      NewsFragment fragment = this.fragment;
        if (fragment.network.isNetworkConnected()) {
            fragment.fetchRemoteNews();
        } else {
            fragment.loadLocalNews();
            Toast.makeText(fragment.f().getApplicationContext(), fragment.B(R.string.no_net), Toast.LENGTH_SHORT).show();
        }
    }
}
