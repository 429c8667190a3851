/*
 * Reads every row of the query given to the constructor into MessageRecord objects, using
 * ChatMessageDaoImpl's database. call looks up the five column indexes by name once, walks the
 * cursor, turns NULL numeric columns into null fields, and closes the cursor even when reading
 * fails. The statement stays open across calls, and R is called on it only from finalize.
 */
package app.lang;

import android.database.Cursor;

import app.model.MessageRecord;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class ChatMessagesCallable implements Callable {
    public final e.u.i_2 statement;

    public final ChatMessageDaoImpl dao;

    @Override
    public Object call() {

        final Cursor _cursor = e.u.o.b.a(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfId = e.t.a.f(_cursor, "Id");
            final int _cursorIndexOfMsgText = e.t.a.f(_cursor, "MsgText");
            final int _cursorIndexOfMsgDate = e.t.a.f(_cursor, "MsgDate");
            // The User column feeds the record's message type, the same mapping
            // ChatMessageDaoImpl's insert writes.
            final int _cursorIndexOfMsgType = e.t.a.f(_cursor, "User");
            final int _cursorIndexOfUserId = e.t.a.f(_cursor, "UserId");
            // The capacity equals the row count, so the list does not have to grow while rows are
            // added.
            final List<MessageRecord> _result = new ArrayList<MessageRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageRecord _item;
                final String _tmpMsgText;
                _tmpMsgText = _cursor.getString(_cursorIndexOfMsgText);
                final Long _tmpMsgDate;
                if (_cursor.isNull(_cursorIndexOfMsgDate)) {
                    _tmpMsgDate = null;
                } else {
                    _tmpMsgDate = _cursor.getLong(_cursorIndexOfMsgDate);
                }
                Date _tmpMsgDate1 = null;

                // The stored millisecond value passes through e.t.a's format and then its parse
                // before it becomes a Date. A ParseException is swallowed and leaves the date
                // null, as a NULL column does.
                if (_tmpMsgDate != null)
                    try {
                        _tmpMsgDate1
                                = e.t.a.h(e.t.a.i().format(_tmpMsgDate));
                    } catch (ParseException parseException) {
                    }

                final Integer _tmpMsgType;
                if (_cursor.isNull(_cursorIndexOfMsgType)) {
                    _tmpMsgType = null;
                } else {
                    _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                }

                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item = new MessageRecord(_tmpMsgText, _tmpMsgDate1, _tmpMsgType, _tmpUserId);
                // Id is not a constructor argument, so it is set on the field after construction;
                // a NULL Id leaves msgId null.
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }

                _item.msgId = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public ChatMessagesCallable(ChatMessageDaoImpl _dao, e.u.i_2 statement) {
        this.dao = _dao;
        this.statement = statement;

    }

    @Override
    public void finalize() {
        this.statement.R();
    }
}
