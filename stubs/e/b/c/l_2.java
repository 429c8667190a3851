// Stands for androidx.appcompat.app.AppCompatDelegate (minified name in the recovered code); wraps
// the activity's real delegate.
package e.b.c;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

public class l_2 {
    public final AppCompatDelegate delegate;

    public l_2(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    /** setSupportActionBar. */
    public void z(Toolbar toolbar) {
        delegate.setSupportActionBar(toolbar);
    }

    /** setDefaultNightMode. */
    public static void y(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
