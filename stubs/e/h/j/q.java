// Stands for androidx.core.view.ViewCompat (minified name in the recovered code); extends the real
// one. a_4 = sNextGeneratedId, which the library keeps private.
package e.h.j;

import androidx.core.view.ViewCompat;

import java.util.concurrent.atomic.AtomicInteger;

public class q extends ViewCompat {
    public static final AtomicInteger a_4 = new AtomicInteger(1);
}
