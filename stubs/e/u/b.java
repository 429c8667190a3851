// Stands for androidx.room.EntityInsertionAdapter (minified name in the recovered code); extends
// room-runtime's. e(..) is bind, c() createQuery, f(..) insertAndReturnIdsArray; a, c, a() and d(..)
// are the shared statement as in e.u.l_2.
package e.u;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import e.w.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class b<T> extends EntityInsertionAdapter<T> {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile f_2 c;

    public b(g_2 database) {
        super(database);
    }

    public abstract void e(f_2 statement, T value);

    public abstract String c();

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        e(new f_2(statement), value);
    }

    @Override
    protected String createQuery() {
        return c();
    }

    public long[] f(T[] entities) {
        return insertAndReturnIdsArray(entities);
    }

    public f_2 a() {
        if (!a.compareAndSet(false, true)) {
            return new f_2(acquire());
        }
        if (c == null) {
            c = new f_2(acquire());
        }
        return c;
    }

    public void d(f_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
