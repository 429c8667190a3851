/*
 * Passes ContentAdapter two casts for UserRecord, with name as the title and email as the date. A
 * null email leaves the date line empty.
 */
package app.lang.list;

import android.content.Context;

import app.adapter.ContentAdapter;
import app.model.UserRecord;

import java.util.List;

/**
 * One card per absence, lateness, quiz or exam: name above email (the date). Exams have no date,
 * so the second line stays empty.
 */
public class MessageAdapter extends ContentAdapter {

    public MessageAdapter(Context context, List<UserRecord> records) {
        super(records, record -> ((UserRecord) record).name, record -> ((UserRecord) record).email);
    }
}
