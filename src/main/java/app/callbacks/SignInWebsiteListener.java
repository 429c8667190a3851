/*
 * Click handler that asks the system to open a fixed website address in whichever app handles
 * ACTION_VIEW for that URI.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanmedex.followapp_core.activity.SignInActivity;

public final class SignInWebsiteListener implements View.OnClickListener {
    public final SignInActivity activity;

    public SignInWebsiteListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException to the caller.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.vendor.example/")));
    }
}
