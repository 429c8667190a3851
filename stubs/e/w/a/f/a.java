// Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (minified name in the recovered
// code; sqlite-framework's is not public). The recovered code casts the database to it and runs its
// SQL on j.
package e.w.a.f;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class a extends e.w.a.b {
    public a(SupportSQLiteDatabase database) {
        super(database);
    }
}
