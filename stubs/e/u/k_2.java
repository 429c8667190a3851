// Stands for androidx.room.SQLiteCopyOpenHelper (minified name in the recovered code; room-runtime's
// is not public). AppDatabase only tests for it: the helpers it builds never copy a prepackaged
// database, so none is one.
package e.u;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class k_2 extends e.w.a.c {
    public e.u.a f;

    public k_2(SupportSQLiteOpenHelper helper) {
        super(helper);
    }
}
