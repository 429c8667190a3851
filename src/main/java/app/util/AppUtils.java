/*
 * A stateless static helper that turns a Volley error into one short toast.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lanmedex.a3lamalmajd.R;

/**
 * The app's request-error toast.
 */
public final class AppUtils {

    /**
     * A toast for a failed request: no_net when the network failed or timed out, error otherwise.
     */
    public static void showRequestError(Context context, VolleyError error) {
        // Subclasses count too, so NoConnectionError, being a NetworkError, also gives no_net. A
        // null error fails both tests and shows error.
        boolean noNet = error instanceof TimeoutError || error instanceof NetworkError;
        Toast.makeText(context, noNet ? R.string.no_net : R.string.error, Toast.LENGTH_SHORT).show();
    }
}
