// Stands for com.google.android.play.core.appupdate.AppUpdateInfo (minified name in the recovered
// code); wraps the served app-update's info. a is updateAvailability() (2: an update is available).
package g.e.a.d.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

public class a {

    public final AppUpdateInfo info;
    public final int a;

    public a(AppUpdateInfo info) {
        this.info = info;
        this.a = info.updateAvailability();
    }

    /** Non-null where the options' update type is allowed (the library gives the update's intent). */
    public Object a(c options) {
        return info.isUpdateTypeAllowed(options.options) ? info : null;
    }
}
