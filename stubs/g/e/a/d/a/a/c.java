// Stands for com.google.android.play.core.appupdate.AppUpdateOptions (minified name in the
// recovered code); wraps the served app-update's options.
package g.e.a.d.a.a;

import com.google.android.play.core.appupdate.AppUpdateOptions;

public class c {

    public final AppUpdateOptions options;

    public c(AppUpdateOptions options) {
        this.options = options;
    }

    /** defaultOptions(int) */
    public static c c(int updateType) {
        return new c(AppUpdateOptions.defaultOptions(updateType));
    }
}
