// Stands for the Play Core task type (minified name in the recovered code); wraps the served
// play-services-tasks Task that app-update 2.x returns.
package g.e.a.d.a.h;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class q<T> {

    public final Task<T> task;

    public q(Task<T> task) {
        this.task = task;
    }

    /** addOnSuccessListener(Executor, ..) */
    public q<T> a(Executor executor, b<T> listener) {
        task.addOnSuccessListener(executor, listener::c);
        return this;
    }
}
