// Stands for the app-update module of Play Core (minified name in the recovered code): the
// application's Context that the update manager is made with.
package g.e.a.d.a.a;

import android.content.Context;

public class i_2 {

    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }
}
