// Stands for com.google.android.gms.tasks.OnCompleteListener (minified name in the recovered
// code): a served OnCompleteListener that hands the task on to a(..).
package g.e.a.b.j;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface c<T> extends OnCompleteListener<T> {

    void a(h_2<T> task);

    @Override
    default void onComplete(Task<T> task) {
        a(new h_2<>(task));
    }
}
