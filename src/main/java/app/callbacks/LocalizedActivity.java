/*
 * Base activity that wraps each base context with ViewPumpContextWrapper before the superclass
 * attaches it.
 */
package app.callbacks;

import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LocalizedActivity extends e.b.c.j_2 {
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
