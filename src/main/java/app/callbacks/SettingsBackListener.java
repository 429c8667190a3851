/*
 * Click handler that forwards to SettingsActivity.onBackPressed. It does not call finish itself.
 */
package app.callbacks;

import android.view.View;

import com.lanmedex.followapp_core.activity.SettingsActivity;

public final class SettingsBackListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsBackListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
