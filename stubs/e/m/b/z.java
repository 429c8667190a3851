// Stands for androidx.fragment.app.FragmentHostCallback (minified name in the recovered code): the
// host's context, read as field k (mContext).
package e.m.b;

import android.content.Context;

public class z {
    public final Context k;

    public z(Context context) {
        k = context;
    }
}
