// Stands for retrofit2.Callback (minified name in the recovered code); m.b calls it.
package m;

public interface d_2<T> {

    /** onFailure(..) */
    void a(b<T> call, Throwable t);

    /** onResponse(..) */
    void b(b<T> call, x<T> response);
}
