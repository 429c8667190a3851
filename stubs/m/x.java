// Stands for retrofit2.Response (minified name in the recovered code): b is the body.
package m;

public class x<T> {

    public final T b;

    public x(T body) {
        this.b = body;
    }
}
