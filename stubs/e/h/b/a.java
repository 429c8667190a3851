// Stands for the Runnable that androidx.core.app.ActivityCompat.requestPermissions posts below API 23
// (minified name in the recovered code); hands the request on to the real ActivityCompat.
package e.h.b;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public a(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
