/*
 * Handles a failed advice request. It first shows the cached advice through the fragment, then
 * hides the progress indicator, then shows a short snackbar whose text depends on the kind of
 * error.
 */
package app.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import g.a.b.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanmedex.a3lamalmajd.R;
import com.google.android.material.snackbar.Snackbar;

public final class AdviceErrorListener implements Response.ErrorListener {

    public final AdviceFragment fragment;

    public AdviceErrorListener(AdviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Fall back to the cached advice
        fragment.loadAdviceFromDatabase();
        fragment.hideProgress();
        // Timeouts, missing connections and other network errors get the no-connection message.
        // Server, auth and every other error all show the same generic error text, so the three
        // later branches differ only in the type they test.
        if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof NetworkError) {
            Snackbar.make(fragment.snackbarAnchor, R.string.no_net, Snackbar.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {
            Snackbar.make(fragment.snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {
            Snackbar.make(fragment.snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(fragment.snackbarAnchor, R.string.error, Snackbar.LENGTH_SHORT).show();
        }
    }
}
