/*
 * Handles a successful chat send by re-enabling the send button and message field; the response
 * body itself is never read.
 */
package app.ui;

import g.a.b.Response;
import com.lanmedex.followapp_core.fragment.ChatFragment;

public final class ChatSendListener implements Response.Listener<String> {

    public final ChatFragment chatFragment;

    public ChatSendListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onResponse(String response) {
        // Enable views after success
        chatFragment.send.setEnabled(true);
        chatFragment.editTextMsg.setEnabled(true);
    }
}
