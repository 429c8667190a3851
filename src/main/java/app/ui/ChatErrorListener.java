/*
 * Handles a failed chat message send. It reports the request error through AppUtils, then turns
 * the send button and message field back on, whatever the error was.
 */
package app.ui;

import g.a.b.Response;
import com.android.volley.VolleyError;
import com.lanmedex.followapp_core.fragment.ChatFragment;

import app.util.AppUtils;

public final class ChatErrorListener implements Response.ErrorListener {

    public final ChatFragment chatFragment;

    public ChatErrorListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Show error for internet or server side.
        AppUtils.showRequestError(chatFragment.getContext(), error);
        chatFragment.send.setEnabled(true);
        chatFragment.editTextMsg.setEnabled(true);
    }
}
