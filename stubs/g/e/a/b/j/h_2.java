// Stands for com.google.android.gms.tasks.Task (minified name in the recovered code); wraps the
// served play-services-tasks Task.
package g.e.a.b.j;

import com.google.android.gms.tasks.Task;

public class h_2<T> {

    public final Task<T> task;

    public h_2(Task<T> task) {
        this.task = task;
    }

    /** isSuccessful() */
    public boolean l() {
        return task.isSuccessful();
    }

    /** getResult() */
    public T h() {
        return task.getResult();
    }

    /** addOnCompleteListener(..): the listener runs on the main thread. */
    public h_2<T> b(c<T> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }
}
