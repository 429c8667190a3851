// Stands for androidx.sqlite.db.framework.FrameworkSQLiteStatement (minified name in the recovered
// code; sqlite-framework's is not public); wraps the statement Room compiles. The recovered code binds
// through j, inserts through k; i() is executeUpdateDelete.
package e.w.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public class f_2 {
    public final SupportSQLiteStatement j;
    public final SupportSQLiteStatement k;

    public f_2(SupportSQLiteStatement statement) {
        this.j = statement;
        this.k = statement;
    }

    public int i() {
        return k.executeUpdateDelete();
    }
}
