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
     * Returns the first helper ever created. Later calls keep the activity passed the first time
     * and ignore their own argument.
     */
    public static NetworkHelper getInstance(Activity activity) {
        synchronized (NetworkHelper.class) {
            if (instance == null) {
                instance = new NetworkHelper(activity);
            }
            return instance;
        }
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connecting network counts as connected. With no active network the info is null and
        // the result is false.
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    public void showWifiDialog()

    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.open_net))
                .setPositiveButton(android.R.string.ok, new WifiSettingsClickListener(this))
                .setNegativeButton(activity.getString(android.R.string.no), DismissClickListener.instance);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
