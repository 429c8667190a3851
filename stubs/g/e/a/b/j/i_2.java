// Stands for com.google.android.gms.tasks.TaskCompletionSource (minified name in the recovered
// code); a_4 is its task (getTask()).
package g.e.a.b.j;

import com.google.android.gms.tasks.TaskCompletionSource;

public class i_2<T> extends TaskCompletionSource<T> {

    public final h_2<T> a_4 = new h_2<>(getTask());
}
