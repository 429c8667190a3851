/*
 * Click listener that opens StartActivity's drawer from the start edge, which is the left side in
 * left-to-right layouts and the right side in right-to-left ones.
 */
package app.callbacks;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.lanmedex.followapp_core.activity.StartActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final StartActivity activity;

    public DrawerToggleListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // open the drawer at the start edge
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
