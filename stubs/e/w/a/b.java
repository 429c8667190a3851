// Stands for androidx.sqlite.db.SupportSQLiteDatabase (minified name in the recovered code); wraps the
// database that Room opens, in j.
package e.w.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class b {
    public final SupportSQLiteDatabase j;

    public b(SupportSQLiteDatabase j) {
        this.j = j;
    }
}
