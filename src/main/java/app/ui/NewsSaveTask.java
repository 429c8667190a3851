/*
 * In the background, opens std_mng.db and inserts each news item of the array into news, with its
 * ID as RID plus its Title, Date, Content and IMG. It closes the database after the last row. A
 * row missing any of those keys is skipped without a log.
 */
package app.ui;

import android.os.AsyncTask;

import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsSaveTask extends AsyncTask<Void, Void, Void> {

    public final NewsFragment owner;
    public final JSONArray items;

    public NewsSaveTask(NewsFragment owner, JSONArray items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Void doInBackground(Void... v) {
        android.database.sqlite.SQLiteDatabase database = owner.context.openOrCreateDatabase("std_mng.db", 0, null);
        for (int i = 0; i < items.length(); i++) {
            try {
                JSONObject rec = items.getJSONObject(i);
                owner.insertSql = "INSERT INTO news (RID,Title,Date,Content,IMG) VALUES (?,?,?,?,?);";
                database.execSQL(owner.insertSql, new Object[]{rec.getString("ID"), rec.getString("Title"), rec.getString("Date"), rec.getString("Content"), rec.getString("IMG")});
            } catch (Exception ignored) {
            }
        }
        database.close();
        return null;
    }

}
