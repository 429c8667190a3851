// Stands for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory (minified name in the
// recovered code); hands on to sqlite-framework's. a(..) is create(..).
package e.w.a.f;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class d_2 {
    private final FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();

    public e.w.a.c a(e.w.a.c.b configuration) {
        return new e.w.a.c(factory.create(configuration.configuration));
    }
}
