/*
 * Checks connectivity and offers to open the Wi-Fi settings through one instance that getInstance
 * binds again to the calling activity on each call. That activity supplies the connectivity
 * service, the dialog's context and strings, and, through WifiSettingsClickListener, the screen
 * that starts the settings.
 */
package app.lang;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lanmedex.a3lamalmajd.R;

public class NetworkHelper {
    public Activity activity;
    public static volatile NetworkHelper instance;

    public NetworkHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the one helper, now bound to the activity passed, so its dialog shows on a live
     * screen.
     */
    public static NetworkHelper getInstance(Activity activity) {
        // The lock makes creation and rebinding one step, so two threads cannot each create their
        // own instance.
        synchronized (NetworkHelper.class) {
            if (instance == null) {
                instance = new NetworkHelper(activity);
            }
            instance.activity = activity;
            return instance;
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is true only when an active network exists and is connected or connecting; with no
        // active network it is false.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    public void showWifiDialog()

    {
        // The confirm button opens the Wi-Fi settings, and the decline button uses the shared
        // dismiss-only listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.open_net))
                .setPositiveButton(android.R.string.ok, new WifiSettingsClickListener(this))
                .setNegativeButton(activity.getString(android.R.string.no), DismissClickListener.instance);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
