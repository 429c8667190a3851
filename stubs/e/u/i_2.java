// Stands for androidx.room.RoomSQLiteQuery (minified name in the recovered code); wraps room-runtime's
// (which can't be extended). G is acquire, P bindNull, Q bindString, R release.
package e.u;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Unlike RoomSQLiteQuery, this wrapper is not a SupportSQLiteProgram; arguments are bound only
 * through P and Q.
 */
public final class i_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private i_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static i_2 G(String sql, int argumentCount) {
        return new i_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void P(int index) {
        query.bindNull(index);
    }

    public void Q(int index, String value) {
        query.bindString(index, value);
    }

    public void R() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
