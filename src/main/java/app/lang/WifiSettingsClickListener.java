/*
 * Handles the Wi-Fi dialog's confirm button: it dismisses the dialog, then opens the Wi-Fi
 * settings from the helper's activity. The activity is read when the button is clicked, so it is
 * whichever one getInstance bound last.
 */
package app.lang;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    public final NetworkHelper networkHelper;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NetworkHelper helper = this.networkHelper;
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        dialog.dismiss();
        helper.activity.startActivity(intent);
    }

    public WifiSettingsClickListener(NetworkHelper networkHelper) {
        this.networkHelper = networkHelper;
    }
}
