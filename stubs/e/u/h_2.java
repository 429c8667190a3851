// Stands for androidx.room.RoomOpenHelper (minified name in the recovered code) with its Delegate (a)
// and ValidationResult (b); extends room-runtime's.
package e.u;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class h_2 extends RoomOpenHelper {
    public h_2(e.u.a configuration, a delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    // a(..) is createAllTables, b(..) onValidateSchema. The recovered delegate has no other method:
    // onOpen's work is done by e.u.g_2 when the database is first used, and dropAllTables is only
    // reached by a destructive migration, which AppDatabase does not allow.
    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }

        public abstract void a(e.w.a.b database);

        public abstract b b(e.w.a.b database);

        @Override
        protected void createAllTables(SupportSQLiteDatabase database) {
            a(new e.w.a.f.a(database));
        }

        @Override
        protected ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
            return b(new e.w.a.f.a(database));
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase database) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase database) {
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase database) {
        }
    }

    public static class b extends ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
