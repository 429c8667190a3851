// Stands for com.android.volley.toolbox.DiskBasedCache (minified name in the recovered code).
package g.a.b.w;

import com.android.volley.toolbox.DiskBasedCache;

public class d_2 extends DiskBasedCache {

    public d_2(FileSupplier rootDirectorySupplier) {
        super(rootDirectorySupplier);
    }
}
