/*
 * Handles a successful news response for a NewsFragment. It stops the loading dialog and refresh
 * indicator, parses the JSON body and, when status is true, maps each data entry to a DetailRecord
 * from ID, Title, Date, IMG and Content. It then empties the news table, shows the new list and
 * gives the raw array to NewsSaveTask for storing. A false status or a JSONException shows the
 * stored news instead, and the fragment's database is closed at the end.
 */
package app.ui;

import app.model.DetailRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsResponseListener implements g.a.b.p.b {
    public final NewsFragment fragment;

    public NewsResponseListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

   @Override
   public final void a(Object obj) {
        NewsFragment this_ = this.fragment;
        String obj2 = (String) obj;
        this_.hideLoadingDialog();
        this_.refreshLayout.setRefreshing(false);
        try {
            JSONObject jSONObject = new JSONObject(obj2);
            if (jSONObject.getBoolean("status")) {
                JSONArray jSONArray = new JSONArray(jSONObject.getString("data"));
                // Replaced rather than appended to, so only this response's items are shown.
                this_.currentNews = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // A fresh record per entry keeps earlier list items from being overwritten
                    // through the shared currentRecord field.
                    this_.currentRecord = new DetailRecord();
                    this_.currentRecord.fifth = jSONObject2.getString("ID");
                    this_.currentRecord.second = jSONObject2.getString("Title");
                    this_.currentRecord.first = jSONObject2.getString("Date");
                    this_.currentRecord.fourth = jSONObject2.getString("IMG");
                    this_.currentRecord.third = jSONObject2.getString("Content");
                    this_.currentNews.add(this_.currentRecord);
                }
                // The table is emptied once "data" is read whole, so a bad data field leaves the
                // fallback the stored news.
                this_.clearSql = "DELETE FROM news ;";
                this_.openDatabase();
                this_.database.execSQL(this_.clearSql);
                this_.showNews(this_.currentNews);
                try {
                    new NewsSaveTask(this_, jSONArray).execute();
                } catch (Exception e) {
                }
            } else {
                this_.loadLocalNews();
            }
        } catch (JSONException e) {
            this_.loadLocalNews();
        }
        this_.closeDatabase();
    }
}
