// Stands for androidx.appcompat.view.ContextThemeWrapper (minified name in the recovered code);
// extends the real one.
package e.b.g;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class c extends ContextThemeWrapper {
    public c(Context base, int themeResId) {
        super(base, themeResId);
    }
}
