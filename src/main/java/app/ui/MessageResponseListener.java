/*
 * Handles a successful message response for a MessageFragment. It stops the loading dialog and
 * refresh indicator, parses the JSON body and, when status is true, turns each data entry into a
 * DetailRecord from ID, MSG, Date and IMG. It then empties the _massage table, shows the new list
 * and gives the raw array to SaveMessagesTask to store. A false status or a JSONException shows
 * the stored messages instead, and the fragment's database is closed at the end.
 */
package app.ui;

import app.model.DetailRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageResponseListener implements g.a.b.p.b {
    public final MessageFragment fragment;

    public MessageResponseListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        MessageFragment this_ = this.fragment;
        String obj2 = (String) obj;
        this_.hideLoadingDialog();
        this_.refreshLayout.setRefreshing(false);

        try {
            JSONObject jSONObject = new JSONObject(obj2);
            if (jSONObject.getBoolean("status")) {
                JSONArray jSONArray = new JSONArray(jSONObject.getString("data"));
                // Replaced rather than appended to, so the list shown holds only this response's
                // entries.
                this_.currentMessages = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // A new object per entry keeps items already in the list from being
                    // overwritten through the shared currentMessage field.
                    this_.currentMessage = new DetailRecord();
                    this_.currentMessage.fifth = jSONObject2.getString("ID");
                    this_.currentMessage.second = jSONObject2.getString("MSG");
                    this_.currentMessage.first = jSONObject2.getString("Date");
                    this_.currentMessage.fourth = jSONObject2.getString("IMG");
                    this_.currentMessages.add(this_.currentMessage);
                }
                // The table is emptied once "data" is read whole, so a bad data field leaves the
                // fallback the stored messages.
                this_.clearSql = "DELETE FROM _massage ;";
                this_.openDatabase();
                this_.database.execSQL(this_.clearSql);
                this_.showMessages(this_.currentMessages);
                try {
                    new SaveMessagesTask(this_, jSONArray).execute();
                } catch (Exception e) {
                }
            } else {
                this_.loadLocalMessages();
            }
        } catch (JSONException e2) {
            this_.loadLocalMessages();
        }
        this_.closeDatabase();
    }
}
