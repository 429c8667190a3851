/*
 * Captures the fragment and the message at construction. Its k() override then maps Chat_From to
 * the stored guid and Chat_Text to the message's text, both read at that moment.
 */
package app.ui;

import com.lanmedex.followapp_core.fragment.ChatFragment;

import app.model.MessageRecord;

import java.util.HashMap;
import java.util.Map;

public class ChatSendRequest extends g.a.b.w.i_2 {

    public final MessageRecord message;
    public final ChatFragment fragment;

    public ChatSendRequest(ChatFragment fragment, int method, String url, g.a.b.Response.Listener listener, g.a.b.Response.ErrorListener errorListener, MessageRecord message) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.message = message;
    }


    @Override
    public Map<String, String> k() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Chat_From", fragment.userPrefs.getGuid());
        // A null msgText is put into the map as is, because HashMap accepts null values.
        params.put("Chat_Text", message.msgText);

        return params;
    }


}
