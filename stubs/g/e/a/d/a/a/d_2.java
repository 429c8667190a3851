// Stands for the app-update component of Play Core (minified name in the recovered code): f gives
// its update manager. Stand-in: the served app-update's FakeAppUpdateManager, which answers that no
// update is available (there is no Play Store here).
package g.e.a.d.a.a;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public class d_2 {

    public final Provider f;

    public d_2(i_2 module) {
        AppUpdateManager manager = new FakeAppUpdateManager(module.context);
        f = () -> manager;
    }

    public interface Provider {
        /** get() */
        AppUpdateManager a();
    }
}
