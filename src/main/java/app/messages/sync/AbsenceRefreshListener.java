/*
 * Handles a swipe on the absence list. Online it refetches through fetchAbsences; offline it shows
 * a no-connection toast and the cached absences, the same choice the fragment makes when its view
 * is first built.
 */
package app.messages.sync;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmedex.a3lamalmajd.R;

public final class AbsenceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final AbsenceFragment fragment;

   @Override
   public final void onRefresh() {
      AbsenceFragment fragment = this.fragment;
      if (fragment.connectionChecker.isNetworkConnected()) {
         fragment.fetchAbsences();
      } else {
         Toast.makeText(fragment.f().getApplicationContext(), fragment.B(R.string.no_net), Toast.LENGTH_SHORT).show();
         fragment.showCachedAbsences();
      }
   }

   public AbsenceRefreshListener(AbsenceFragment fragment) {
      this.fragment = fragment;
   }
}
