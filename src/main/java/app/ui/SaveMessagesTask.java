/*
 * Writes a JSON array of messages into the _massage table on a background thread. Each row is
 * tagged with the current guid, so MessageFragment's local query finds it. Every record needs ID,
 * MSG, Date and IMG; one that lacks a field or fails to insert is skipped, and the loop continues.
 * Content is always stored empty.
 */
package app.ui;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveMessagesTask extends AsyncTask<Void, Void, Void> {

    public final JSONArray jsonMessages;
    public final MessageFragment fragment;

    public SaveMessagesTask(MessageFragment fragment, JSONArray jsonMessages) {

        this.fragment = fragment;
        this.jsonMessages = jsonMessages;
    }

    @Override
    public Void doInBackground(Void... params) {

        JSONObject record;
        String msgId, msgTitle, imgUrl, msgDate;

        // Opens its own handle through the fragment's application context, separate from the
        // fragment's database field, and closes it after the loop. Mode 0 is Context.MODE_PRIVATE.
        android.database.sqlite.SQLiteDatabase database = fragment.context.openOrCreateDatabase("std_mng.db", 0, null);

        for (int i = 0; i < jsonMessages.length(); i++) {
            try {

                record = jsonMessages.getJSONObject(i);
                msgId = record.getString("ID");
                msgTitle = record.getString("MSG");
                msgDate = record.getString("Date");
                imgUrl = record.getString("IMG");
                fragment.userPrefs.getGuid();
                fragment.insertSql = "INSERT INTO _massage (RID,Title,Date,Content,IMG,User_ID) VALUES (?,?,?,?,?,?);";
                // Bound arguments keep quotes in message text from breaking the statement. A row
                // that the table rejects throws and is skipped by the catch below.
                database.execSQL(fragment.insertSql, new Object[]{msgId, msgTitle, msgDate, "", imgUrl, fragment.userPrefs.getGuid()});
            } catch (Exception ignored) {

                //continue iterating in spite this exception
            }
        }

        database.close();

        return null;
    }
}
