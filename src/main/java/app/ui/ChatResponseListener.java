/*
 * Loads the chat history for a ChatFragment from a JSON response string. When status is true and
 * data holds at least one entry, it deletes the stored messages for the user's guid, then stores
 * and shows each entry in order and sets firstLogInDone in preferences. Each MessageRecord carries
 * the signed-in user's guid. Any exception on the way, such as a malformed body or an entry
 * without ChatText, ends in the fragment's loadMessages.
 */
package app.ui;

import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.lanmedex.followapp_core.fragment.ChatFragment;

import app.lang.ChatMessageDaoImpl;
import app.lang.UserDaoImpl;
import app.model.MessageRecord;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatResponseListener implements g.a.b.p.b {
    public final ChatFragment fragment;

    public ChatResponseListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        ChatFragment this_ = this.fragment;
        String obj2 = (String) obj;
        try {
            this_.hideProgress();
            JSONObject jSONObject = new JSONObject(obj2);
            // A false status skips everything, without calling loadMessages.
            if (jSONObject.getBoolean("status")) {
                JSONArray jSONArray = new JSONArray(jSONObject.getString("data"));
                // An empty data array returns before the delete, so the stored history stays and
                // firstLogInDone is left as it was.
                if (jSONArray.length() == 0)
                    return;
                ((ChatMessageDaoImpl) AppDatabase.factory.getDatabase(this_.getContext()).chatMsgDao()).deleteByUser(this_.userPrefs.getGuid());
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    String text = jSONObject2.getString("ChatText");
                    Date sendDate = e.t.a.h(jSONObject2.getString("ChatSend"));
                    // 1 when ChatFrom is present and not JSON null, else 0; for example
                    // {"ChatFrom":null} gives 0.
                    int yourMsg = !jSONObject2.isNull("ChatFrom") ? 1 : 0;
                    MessageRecord localMessage = new MessageRecord(text, sendDate, yourMsg, ((UserDaoImpl) AppDatabase.factory.getDatabase(this_.getContext()).userDao()).getSignedInUser().guid);

                    try {
                        ChatMessageDaoImpl chatMsgDao = (ChatMessageDaoImpl) AppDatabase.factory.getDatabase(this_.getContext()).chatMsgDao();

                        // A failed insert is swallowed, so the message is still added to the
                        // screen below without being stored.
                        try {
                            chatMsgDao.insert(localMessage);
                        } catch (Exception exception) {
                        }

                    } catch (Exception e7) {
                    }

                    this_.addMessage(localMessage);
                }
                // Reached only after every entry has been handled; an exception in the loop skips
                // it.
                this_.userPrefs.prefs.edit().putBoolean("firstLogInDone", true).apply();
            }
        } catch (Exception e) {
            this_.loadMessages();
        }
    }
}
