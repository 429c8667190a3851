/*
 * Maintains the User table and its isSignIn flag. It inserts or replaces members, deletes one by
 * GUID, clears or sets the flag, counts flagged rows and reads the flagged member. Write methods
 * call b and c, do their work, call j only after success and call f on every path; the prepared
 * statements are built once in the constructor and reused. Reads call b, query through e.u.o.b.a,
 * and close the cursor and call R on the statement in a finally block. Because setSignedIn leaves
 * other flagged rows as they are, clearSignIn must run first to leave only one signed-in member.
 */
package app.lang;

import android.database.Cursor;

import app.model.MemberInfo;

import e.w.a.f.f_2;

public final class UserDaoImpl implements UserDao {
    public final e.u.g_2 database;

    public final e.u.b<MemberInfo> insertionAdapter;

    public final e.u.l_2 deleteUserStatement;

    public final e.u.l_2 clearSignInStatement;

    public final e.u.l_2 setSignedInStatement;

    public UserDaoImpl(e.u.g_2 __db) {
        super();
        this.database = __db;

        this.insertionAdapter = new e.u.b<MemberInfo>(__db) {
            @Override
            public void e(f_2 statement, MemberInfo value) {
                if (value.memberId == null) {
                    statement.j.bindNull(1);
                } else {
                    statement.j.bindLong(1, value.memberId);
                }
                if (value.fullName == null) {
                    statement.j.bindNull(2);
                } else {
                    statement.j.bindString(2, value.fullName);
                }
                if (value.guid == null) {
                    statement.j.bindNull(3);
                } else {
                    statement.j.bindString(3, value.guid);
                }
                if (value.gender == null) {
                    statement.j.bindNull(4);
                } else {
                    statement.j.bindString(4, value.gender);
                }
                if (value.section == null) {
                    statement.j.bindNull(5);
                } else {
                    statement.j.bindString(5, value.section);
                }
                final Integer _tmp;
                // The Boolean flag is stored as 1 for true, 0 for false and NULL for null.
                // getSignedInUser reverses this and reads any nonzero value as true.
                _tmp = value.signedIn == null ? null : (value.signedIn ? 1 : 0);
                if (_tmp == null) {
                    statement.j.bindNull(6);
                } else {
                    statement.j.bindLong(6, _tmp);
                }
            }

            @Override
            public String c() {
                // OR REPLACE means a member whose key collides with an existing row replaces that
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `User` (`Id`,`FullName`,`GUID`,`Gender`,`Section`,`isSignIn`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.deleteUserStatement = new e.u.l_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM User WHERE GUID =?";
            }
        };
        this.clearSignInStatement = new e.u.l_2(__db) {
            @Override
            public String c() {
                return "UPDATE User SET isSignIn=0";
            }
        };
        this.setSignedInStatement = new e.u.l_2(__db) {
            @Override
            public String c() {
                return "UPDATE User SET isSignIn =1 WHERE GUID=?";
            }
        };
    }

    public long[] insertUsers(MemberInfo... users) {
        this.database.b();
        this.database.c();
        long[] longs;
        try {
            // The long[] from the adapter's f is the return value. If f throws, j is skipped and
            // the finally still calls the database's f.
            longs = UserDaoImpl.this.insertionAdapter.f(users);
            this.database.j();
        } finally {
            this.database.f();
        }
        return longs;
    }

    public int getSignedInCount() {
        final String _sql = "SELECT COUNT(*) AS CNT FROM User WHERE isSignIn = 1";
        final e.u.i_2 _statement = e.u.i_2.G(_sql, 0);
        this.database.b();
        final Cursor _cursor = e.u.o.b.a(this.database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always produces one row, so the 0 branch is only a fallback; with no
            // flagged members the count itself is 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.R();
        }
    }

    public void deleteUser(String guid) {
        this.database.b();
        final f_2 _stmt = this.deleteUserStatement.a();
        // A null guid binds NULL, and GUID =NULL is never true in SQL, so no row is deleted.
        if (guid == null) {
            _stmt.j.bindNull(1);
        } else {
            _stmt.j.bindString(1, guid);
        }
        this.database.c();
        try {
            _stmt.i();
            this.database.j();
        } catch (Throwable error) {
            // The failure path calls f, passes the statement to d and rethrows; only the success
            // path clears the statement's flag a.
            this.database.f();
            this.deleteUserStatement.d(_stmt);
            throw error;
        }
        this.database.f();
        // release the shared statement
        if (_stmt == this.deleteUserStatement.c) {
            this.deleteUserStatement.a.set(false);
        }
    }

    public void clearSignIn() {
        this.database.b();
        // The statement has no placeholders, so nothing is bound and every row's isSignIn becomes
        // 0.
        final f_2 _stmt = this.clearSignInStatement.a();
        this.database.c();
        try {
            _stmt.i();
            this.database.j();
        } catch (Throwable error) {
            this.database.f();
            this.clearSignInStatement.d(_stmt);
            throw error;
        }
        this.database.f();
        // release the shared statement
        if (_stmt == this.clearSignInStatement.c) {
            this.clearSignInStatement.a.set(false);
        }
    }

    public void setSignedIn(String guid) {
        this.database.b();
        final f_2 _stmt = this.setSignedInStatement.a();
        // Only rows whose GUID matches get the flag; other rows keep theirs, and a null guid
        // matches nothing.
        if (guid == null) {
            _stmt.j.bindNull(1);
        } else {
            _stmt.j.bindString(1, guid);
        }

        this.database.c();
        try {
            _stmt.i();
            this.database.j();
        } catch (Throwable error) {
            this.database.f();
            this.setSignedInStatement.d(_stmt);
            throw error;
        }
        this.database.f();
        // release the shared statement
        if (_stmt == this.setSignedInStatement.c) {
            this.setSignedInStatement.a.set(false);
        }
    }

    public MemberInfo getSignedInUser() {
        final String _sql = "SELECT * FROM User WHERE isSignIn = 1";
        final e.u.i_2 _statement = e.u.i_2.G(_sql, 0);
        this.database.b();
        e.u.g_2 db = this.database;
        final Cursor _cursor = e.u.o.b.a(db, _statement, false, null);
        try {
            // Indexes are looked up by column name, so the column order of SELECT * does not
            // matter.
            final int _cursorIndexOfId = e.t.a.f(_cursor, "Id");
            final int _cursorIndexOfFullName = e.t.a.f(_cursor, "FullName");
            final int _cursorIndexOfGUID = e.t.a.f(_cursor, "GUID");
            final int _cursorIndexOfGender = e.t.a.f(_cursor, "Gender");
            final int _cursorIndexOfSection = e.t.a.f(_cursor, "Section");
            final int _cursorIndexOfSignedIn = e.t.a.f(_cursor, "isSignIn");
            final MemberInfo _result;
            // Only the first row is read. If several members are flagged, the result is whichever
            // row the cursor gives first; if none is flagged, the method returns null.
            if (_cursor.moveToFirst()) {
                final MemberInfo _item;
                final Integer _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getInt(_cursorIndexOfId);
                }

                final String _tmpFullName;

                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);

                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGUID);

                final String _tmpGender;
                _tmpGender = _cursor.getString(_cursorIndexOfGender);

                final String _tmpSection;
                _tmpSection = _cursor.getString(_cursorIndexOfSection);

                final Boolean _tmpSignedIn;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSignedIn)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSignedIn);
                }
                // For example, a stored 1 gives true, a 0 gives false and NULL gives null.
                _tmpSignedIn = _tmp == null ? null : _tmp != 0;
                _item = new MemberInfo(_tmpMemberId, _tmpFullName, _tmpGuid, _tmpGender, _tmpSection, _tmpSignedIn);
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.R();
        }
    }

}
