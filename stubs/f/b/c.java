// Stands for butterknife.internal.Utils (minified name in the recovered code); hands on to the real
// one: b = findRequiredView, a = castView.
package f.b;

import android.view.View;

import butterknife.internal.Utils;

public final class c {
    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
