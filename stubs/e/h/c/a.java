// Stands for androidx.core.content.ContextCompat (minified name in the recovered code); extends the
// real one: a = checkSelfPermission, c = getDrawable.
package e.h.c;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a extends ContextCompat {
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static Drawable c(Context context, int id) {
        return getDrawable(context, id);
    }
}
