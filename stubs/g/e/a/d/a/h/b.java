// Stands for the Play Core OnSuccessListener (minified name in the recovered code).
package g.e.a.d.a.h;

public interface b<T> {

    /** onSuccess(..) */
    void c(T result);
}
