// Stands for com.google.android.play.core.appupdate.AppUpdateManager (minified name in the
// recovered code); wraps the served app-update's manager.
package g.e.a.d.a.a;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;

import g.e.a.d.a.h.q;

public class b {

    public final AppUpdateManager manager;

    public b(AppUpdateManager manager) {
        this.manager = manager;
    }

    /** getAppUpdateInfo() */
    public q<a> b() {
        return new q<>(manager.getAppUpdateInfo().continueWith(Runnable::run, task -> new a(task.getResult())));
    }

    /** registerListener(..) */
    public void a(g.e.a.d.a.f.a listener) {
        manager.registerListener(listener);
    }

    /** startUpdateFlowForResult(..) */
    public boolean c(a info, int updateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return manager.startUpdateFlowForResult(info.info, updateType, activity, requestCode);
    }

    /** completeUpdate() */
    public void d() {
        manager.completeUpdate();
    }
}
