// Stands for io.github.inflationx.viewpump.ViewPumpContextWrapper (minified name in the recovered
// code); a(Context) = wrap(Context) of the real one.
package h.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public final class f_2 {
    public static ContextWrapper a(Context base) {
        return ViewPumpContextWrapper.wrap(base);
    }
}
