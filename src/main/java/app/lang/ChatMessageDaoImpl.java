/*
 * Writes MessageRecord rows into the ChatMsgUser table and deletes a user's rows. insert binds one
 * record into the INSERT OR REPLACE statement through the adapter built in the constructor.
 * deleteByUser runs a DELETE with a bind argument on the writable database. Both methods use the
 * same call order on the database: b, then c, then the work, then j only when the work succeeds,
 * and f in a finally block on every path.
 */
package app.lang;

import app.model.MessageRecord;

import e.w.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChatMessageDaoImpl implements ChatMessageDao {
    public final e.u.g_2 database;

    public final e.u.b<MessageRecord> insertionAdapter;


    public ChatMessageDaoImpl(e.u.g_2 __db) {
        super();
        this.database = __db;

        this.insertionAdapter = new e.u.b<MessageRecord>(__db) {
            @Override
            public void e(f_2 statement, MessageRecord value) {
                if (value.msgId == null) {
                    statement.j.bindNull(1);
                } else {
                    statement.j.bindLong(1, value.msgId);
                }
                if (value.msgText == null) {
                    statement.j.bindNull(2);
                } else {
                    statement.j.bindString(2, value.msgText);
                }

                // MsgDate is stored as epoch milliseconds from Date.getTime(), and a null date
                // binds NULL. For example, a Date one second after the epoch stores 1000.
                final Long tmp = value.msgDate == null ? null : value.msgDate.getTime();
                if (tmp == null) {
                    statement.j.bindNull(3);
                } else {
                    statement.j.bindLong(3, tmp);
                }
                // msgType fills the fourth placeholder, which the SQL below sends to the User
                // column rather than a column named after the type.
                if (value.msgType == null) {
                    statement.j.bindNull(4);
                } else {
                    statement.j.bindLong(4, value.msgType);
                }
                if (value.userId == null) {
                    statement.j.bindNull(5);
                } else {
                    statement.j.bindString(5, value.userId);
                }
            }

            @Override
            public String c() {
                // OR REPLACE means a row whose key collides with an existing one replaces that row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `ChatMsgUser` (`Id`,`MsgText`,`MsgDate`,`User`,`UserId`) VALUES (?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);

    }

    public long insert(MessageRecord message) {
        this.database.b();
        this.database.c();
        long insertRow;
        try {
            e.u.b<MessageRecord> adapter = this.insertionAdapter;
            f_2 statement = adapter.a();
            try {
                adapter.e(statement, message);
                // The value executeInsert returns is what insert hands back to its caller.
                insertRow = statement.k.executeInsert();
            } catch (Throwable error) {
                // On any failure the statement is passed to d and the error is rethrown, so j is
                // skipped while the outer finally still calls f.
                adapter.d(statement);
                throw error;
            }
            // release the shared statement
            if (statement == adapter.c) {
                adapter.a.set(false);
            }
            this.database.j();
        } finally {
            this.database.f();
        }

        return insertRow;
    }

    /** Deletes every stored message of the user. */
    public void deleteByUser(String userId) {
        this.database.b();
        this.database.c();
        try {
            // userId travels as a bind argument, not as text spliced into the SQL.
            this.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ChatMsgUser WHERE UserId=?", new Object[]{userId});
            this.database.j();
        } finally {
            this.database.f();
        }
    }

}
