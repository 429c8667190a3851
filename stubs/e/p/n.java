// Stands for androidx.lifecycle.LiveData as the recovered code reaches it, unnamed, from e.u.f_2.b(..);
// wraps the real one. d(..) is observe(..).
package e.p;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class n<T> {
    private final LiveData<T> data;

    public n(LiveData<T> data) {
        this.data = data;
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        data.observe(owner, observer);
    }
}
