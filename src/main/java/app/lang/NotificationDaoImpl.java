/*
 * Deletes UserNotification rows, either by user or by user and notification type, through prepared
 * statements built once in the constructor; the constructor also builds an insert adapter for the
 * same table. Each delete binds its arguments and calls b and c. It then runs the statement and
 * calls j only when that succeeds, with f called on both paths. After that the statement is passed
 * to d on failure or released on success.
 */
package app.lang;

import e.w.a.f.f_2;

import app.model.UserTag;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationDaoImpl implements NotificationDao {
    public final e.u.g_2 database;

    public final e.u.b<UserTag> insertionAdapter;

    public final e.u.l_2 deleteByTypeAndUserStatement;

    public final e.u.l_2 deleteByUserStatement;

    public NotificationDaoImpl(e.u.g_2 __db) {
        super();
        this.database = __db;
        this.insertionAdapter = new e.u.b<UserTag>(__db) {
            @Override
            public void e(f_2 stmt, UserTag value) {
                // tagType fills the first placeholder, which the SQL sends into Id through nullif:
                // 0 becomes NULL and 5 stays 5. tagLevel goes into NotificationType.
                stmt.j.bindLong(1, value.tagType);
                if (value.userId == null) {
                    stmt.j.bindNull(2);
                } else {
                    stmt.j.bindString(2, value.userId);
                }
                stmt.j.bindLong(3, value.tagLevel);
            }

            @Override
            public String c() {
                return "INSERT OR ABORT INTO `UserNotification` (`Id`,`UserId`,`NotificationType`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.deleteByTypeAndUserStatement = new e.u.l_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM UserNotification WHERE NotificationType=? AND UserId=?";
            }
        };
        new AtomicBoolean(false);
        this.deleteByUserStatement = new e.u.l_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM UserNotification WHERE UserId=?";
            }
        };
    }

    public void removeByTypeAndUser(String userId, String tagType) {
        this.database.b();
        final f_2 _stmt = this.deleteByTypeAndUserStatement.a();

        // The SQL names NotificationType first, so tagType binds position 1 even though it is the
        // second parameter. Unlike userId, it has no null branch.
        _stmt.j.bindString(1, tagType);


        if (userId == null) {
            _stmt.j.bindNull(2);
        } else {
            _stmt.j.bindString(2, userId);
        }
        this.database.c();
        try {
            _stmt.i();
            this.database.j();
        } catch (Throwable error) {
            // On failure f is called before d and the rethrow, so the database calls stay balanced
            // on the error path as well.
            this.database.f();
            this.deleteByTypeAndUserStatement.d(_stmt);
            throw error;
        }
        this.database.f();
        // release the shared statement
        if (_stmt == this.deleteByTypeAndUserStatement.c) {
            this.deleteByTypeAndUserStatement.a.set(false);
        }
    }

    public void removeByUser(String userId) {
        this.database.b();
        final f_2 _stmt = this.deleteByUserStatement.a();
        // A null userId binds NULL, and UserId=NULL is never true in SQL, so nothing is deleted.
        if (userId == null) {
            _stmt.j.bindNull(1);
        } else {
            _stmt.j.bindString(1, userId);
        }
        this.database.c();
        try {
            _stmt.i();
            this.database.j();
        } catch (Throwable error) {
            this.database.f();
            this.deleteByUserStatement.d(_stmt);
            throw error;
        }
        this.database.f();
        // release the shared statement
        if (_stmt == this.deleteByUserStatement.c) {
            this.deleteByUserStatement.a.set(false);
        }
    }
}
