/*
 * A background task that writes each object of a JSON array into the advice table of std_mng.db.
 * An object missing any of ID, Title, Date, Content or IMG throws and is skipped, and the loop
 * goes on with the next one.
 */
package app.ui;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveAdviceTask  extends AsyncTask<Void, Void, Void> {
        public final AdviceFragment fragment;
        public final JSONArray adviceArray;
        public SaveAdviceTask(AdviceFragment fragment, JSONArray adviceArray) {
            this.fragment = fragment;
            this.adviceArray = adviceArray;
        }
        @Override
        public Void doInBackground(Void... params) {
            // Opens its own handle instead of the fragment's database field, through the context
            // set in the fragment's M; mode 0 equals MODE_PRIVATE.
            android.database.sqlite.SQLiteDatabase database = fragment.context.openOrCreateDatabase("std_mng.db", 0, null);
            for (int i = 0; i < adviceArray.length(); i++) {
                try {
                    //Get Object for each JSON node.
                    JSONObject article = adviceArray.getJSONObject(i);
                    //Get data from json object
                    String id = article.getString("ID");
                    String title = article.getString("Title");
                    String date = article.getString("Date");
                    String news = article.getString("Content");
                    // getString throws when a key is absent, so the catch skips this object before
                    // anything is inserted. Values are bound to the ? placeholders in order.
                    String imgName = article.getString("IMG");
/*
* Put your Desired Data after "sql Query"
* */
                    fragment.insertSql = "INSERT INTO advice (RID,Title,Date,Content,IMG) VALUES (?,?,?,?,?);";
                    //Insert data into database
//Execute sql statement to insert data to the local database
                    database.execSQL(fragment.insertSql, new Object[]{id, title, date, news, imgName});
                } catch (Exception ignored) {

                }
            }

             // The handle is local to this call and is closed only after every object has been
             // processed.
             database.close();
            return null;
        }
}
