// Stands for androidx.room.SharedSQLiteStatement (minified name in the recovered code); extends
// room-runtime's. The recovered DAOs release the shared statement themselves through a (mLock) and
// c (mStmt), so the sharing is kept here under those names.
package e.u;

import androidx.room.SharedSQLiteStatement;

import e.w.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class l_2 extends SharedSQLiteStatement {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile f_2 c;

    public l_2(g_2 database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    // acquire(): the shared statement while it is free, else a new one
    public f_2 a() {
        if (!a.compareAndSet(false, true)) {
            return new f_2(acquire());
        }
        if (c == null) {
            c = new f_2(acquire());
        }
        return c;
    }

    // release()
    public void d(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
