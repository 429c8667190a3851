/*
 * Handles a successful advice response. It stops the progress and refresh indicators and parses
 * the JSON reply into DetailRecord items on the fragment. It then clears the advice table, shows
 * the list and hands the raw array to SaveAdviceTask to store. A false status or malformed JSON
 * shows the cached advice instead, and the database is closed on every path.
 */
package app.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import g.a.b.Response;

import app.model.DetailRecord;

public final class AdviceResponseListener implements Response.Listener<String> {

    public final AdviceFragment fragment;

    public AdviceResponseListener(AdviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        // Hide loading, Disable refreshing & Parse the response...
        fragment.hideProgress();
        fragment.swipeRefresh.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("status")) {
                // The data value is read as text and parsed again as an array. Each element must
                // have ID, Title, Date, IMG and Content; one missing key throws and sends the
                // whole response to the cached-advice branch.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));

                /* Items */
                fragment.adviceList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject messageObj = jsonArray.getJSONObject(i);

                    // currentAdvice is replaced on every pass, so after the loop it holds the last
                    // element.
                    fragment.currentAdvice = new DetailRecord();
                    fragment.currentAdvice.fifth = messageObj.getString("ID");
                    fragment.currentAdvice.second = messageObj.getString("Title");
                    fragment.currentAdvice.first = messageObj.getString("Date");
                    fragment.currentAdvice.fourth = messageObj.getString("IMG");
                    fragment.currentAdvice.third = messageObj.getString("Content");
                    fragment.adviceList.add(fragment.currentAdvice);
                }
                // The table is cleared only after every element has parsed, so a malformed reply
                // leaves the old cache intact.
                fragment.clearAdviceSql = "DELETE FROM advice ;";
                fragment.openDatabase();
                fragment.database.execSQL(fragment.clearAdviceSql); //Clear the cached advice
                fragment.showAdvice(fragment.adviceList);

                try {
                    new SaveAdviceTask(fragment, jsonArray).execute();
                } catch (Exception ignored) {
                }
            } else {
                // Open buffered DB advice
                fragment.loadAdviceFromDatabase();
            }
        } catch (JSONException ignored) {
            fragment.loadAdviceFromDatabase();
        }

        // Close the database
        fragment.closeDatabase();
    }

}
