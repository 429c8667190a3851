/*
 * Startup step for WelcomeActivity. It opens SignInActivity, then, on API 23 and above, asks for
 * the permissions listed by the activity's PermissionRequester with request code 100 when read or
 * write external storage access is not granted. It then finishes WelcomeActivity.
 */
package app.callbacks;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.lang.PermissionRequester;
import com.lanmedex.followapp_core.activity.SignInActivity;
import com.lanmedex.followapp_core.activity.WelcomeActivity;

import java.util.Arrays;

public final class StartupPermissionTask implements Runnable {
	public final WelcomeActivity activity;
	public StartupPermissionTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {

		final WelcomeActivity startupActivity = activity;
		

		// Go to SignInActivity
		startupActivity.startActivity(new Intent(startupActivity, SignInActivity.class));

		// Permissions
		final PermissionRequester requester = startupActivity.permissionRequester;

		// API level 23 (M) is where runtime permission requests begin; older levels skip the
		// request entirely.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either missing storage permission triggers a request for the requester's whole list,
            // not just the missing one.
            if (ContextCompat.checkSelfPermission(requester.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requester.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                final String[] permissions = requester.permissions;
                int requestId = 100;

				// Every entry is checked before asking. A null or empty entry throws
				// IllegalArgumentException naming the full array, and nothing is requested.
				for (String permission : permissions) {
                    if (TextUtils.isEmpty(permission)) {
                        throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                    }
                }

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The outcome arrives through the activity's permission result callback with
                    // code 100.
                    startupActivity.requestPermissions(permissions, requestId);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> ActivityCompat.requestPermissions(startupActivity, permissions, requestId));
                }
            }
        }
		// This runs whether or not a request was made, so WelcomeActivity leaves the back stack
		// after handing off to SignInActivity.
		startupActivity.finish();
	}
}
