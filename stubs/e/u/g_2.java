// Stands for androidx.room.RoomDatabase (minified name in the recovered code); extends room-runtime's.
// AppDatabase inlines RoomDatabase.init and writes the fields below. Before Room first reads its own
// state they are handed on to the real init, and the database is opened as the generated onOpen
// would do it (mDatabase, the invalidation tracker).
package e.u;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public abstract class g_2 extends RoomDatabase {
    public e.w.a.c d;                       // mOpenHelper
    public List<RoomDatabase.Callback> h;   // mCallbacks
    public Executor b_3;                    // mQueryExecutor
    public Executor c_3;                    // mTransactionExecutor
    public boolean f;                       // mAllowMainThreadQueries
    public boolean g_4;                     // mWriteAheadLoggingEnabled
    public final f_2 e_3 = (f_2) getInvalidationTracker();

    public abstract e.w.a.c e(a configuration);

    public abstract f_2 d();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The configuration is ignored: the helper is whatever d holds, so d must be set before
        // open runs init.
        return d;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    public void clearAllTables() {
        // the recovered AppDatabase_Impl has none, and nothing calls it
        throw new UnsupportedOperationException();
    }

    private synchronized void open() {
        if (mDatabase == null) {
            init(new DatabaseConfiguration(null, null, null, null, h, f,
                    g_4 ? JournalMode.WRITE_AHEAD_LOGGING : JournalMode.TRUNCATE, b_3, c_3, false, false, false, null, null, null));
            // Opened at once on first use, where the library opens the helper's database lazily;
            // creating or migrating the schema happens here.
            mDatabase = d.getWritableDatabase();
            internalInitInvalidationTracker(mDatabase);
        }
    }

    @Override
    public void assertNotMainThread() {
        open();
        super.assertNotMainThread();
    }

    @Override
    public Executor getQueryExecutor() {
        open();
        return super.getQueryExecutor();
    }

    public void b() {
        open();
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void j() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }

    // RoomDatabase.MigrationContainer: AppDatabase fills a (mMigrations) itself.
    public static class c extends MigrationContainer {
        public final HashMap<Integer, TreeMap<Integer, e.u.n.a>> a = new HashMap<>();

        @Override
        public List<Migration> findMigrationPath(int start, int end) {
            for (TreeMap<Integer, e.u.n.a> byEnd : a.values()) {
                addMigrations(byEnd.values().toArray(new Migration[0]));
            }
            return super.findMigrationPath(start, end);
        }
    }

    // RoomDatabase.JournalMode; e.u.a hands on room-runtime's constant of the same name.
    public enum b {
        TRUNCATE, WRITE_AHEAD_LOGGING
    }
}
