// Stands for the cache folder supplier of com.android.volley.toolbox.Volley (minified name in the
// recovered code): the "volley" folder in the app's cache folder, found when first asked for.
package g.a.b.w;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class j_2 implements DiskBasedCache.FileSupplier {

    public final Context context;

    public j_2(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        // Built anew on each call, while Volley's supplier keeps the first File.
        return new File(context.getCacheDir(), "volley");
    }
}
