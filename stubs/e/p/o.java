// Stands for androidx.lifecycle.Observer (minified name in the recovered code); extends the real one,
// a(..) being onChanged(..).
package e.p;

import androidx.lifecycle.Observer;

public interface o extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
