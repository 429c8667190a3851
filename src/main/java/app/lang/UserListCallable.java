/*
 * Turns the rows of the query given to the constructor into NotifiedMemberInfo objects, each
 * holding a member's User columns plus a NotifyCount value. call looks up the seven column indexes
 * by name and walks the cursor, turning NULL numeric columns into null fields and a nonzero
 * isSignIn into true. The cursor is closed even on failure. call leaves the statement open, and R
 * is called on it only in finalize.
 */
package app.lang;

import android.database.Cursor;

import app.model.NotifiedMemberInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class UserListCallable implements Callable {
    public final e.u.i_2 statement;

    /**
     * Only the dao's database field is used, to run the query.
     */
    public final UserDaoImpl dao;


    @Override
    public Object call() {

        final Cursor _cursor = e.u.o.b.a(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = e.t.a.f(_cursor, "Id");
            final int _cursorIndexOfGuid = e.t.a.f(_cursor, "GUID");
            final int _cursorIndexOfSignedIn = e.t.a.f(_cursor, "isSignIn");
            final int _cursorIndexOfFullName = e.t.a.f(_cursor, "FullName");
            final int _cursorIndexOfGender = e.t.a.f(_cursor, "Gender");
            final int _cursorIndexOfSection = e.t.a.f(_cursor, "Section");
            // NotifyCount is not among the columns UserDaoImpl writes; it comes from the query
            // given to the constructor.
            final int _cursorIndexOfNotifyCount = e.t.a.f(_cursor,"NotifyCount");

            final List<NotifiedMemberInfo> _result = new ArrayList<NotifiedMemberInfo>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                final NotifiedMemberInfo _item;
                final Integer _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getInt(_cursorIndexOfId);
                }
                final String _tmpGuid;
                _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                final Boolean _tmpSignedIn;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfSignedIn)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfSignedIn);
                }
                _tmpSignedIn = _tmp == null ? null : _tmp != 0;
                final String _tmpFullName;
                _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                final String _tmpGender;
                _tmpGender = _cursor.getString(_cursorIndexOfGender);
                final String _tmpSection;
                _tmpSection = _cursor.getString(_cursorIndexOfSection);

                final Integer _tmpNotifyCount;
                // A NULL NotifyCount stays null rather than becoming 0.
                if (_cursor.isNull(_cursorIndexOfNotifyCount)) {
                    _tmpNotifyCount = null;
                } else {
                    _tmpNotifyCount = _cursor.getInt(_cursorIndexOfNotifyCount);
                }

                // The count is the first constructor argument, ahead of the member fields.
                _item = new NotifiedMemberInfo(_tmpNotifyCount,_tmpMemberId, _tmpFullName, _tmpGuid, _tmpGender, _tmpSection, _tmpSignedIn);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public UserListCallable(UserDaoImpl _dao, e.u.i_2 statement) {
        this.dao = _dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.R();
    }
}
