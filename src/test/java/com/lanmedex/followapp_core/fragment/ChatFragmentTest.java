/*
 * Opens ChatFragment the way a type-9 notification does, through a StartActivity intent, and
 * checks it against the test server's chat endpoints and the ChatMsgUser cache. shown reads what
 * the adapter holds, stored reads the cache directly, and server.chat reads what reached the
 * server. The tests move between online, offline and broken URLs to cover history loading,
 * sending, pushes into an open chat and duplicates across revisits. After each test restoreUrls
 * resets chatUrl and getRequestUrl, which are static and changed by some tests.
 */
package com.lanmedex.followapp_core.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import app.AppTestBase;
import app.lang.ApiUrls;
import app.lang.ChatMessageDaoImpl;
import app.lang.ChatMessagesCallable;
import app.model.MessageRecord;

import com.google.firebase.messaging.RemoteMessage;
import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.lanmedex.followapp_core.fcm.ServiceFirebaseMessaging;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChatFragmentTest extends AppTestBase {
    /**
     * For Lina, the server's chat history is exactly this one message.
     */
    private static final String WELCOME = "Welcome to the school chat.";

    @After
    public void restoreUrls() {
        // lets ButterKnife's click debouncing (a static flag) end before the next test
        shadowOf(Looper.getMainLooper()).idle();
        ApiUrls.chatUrl = server.baseUrl() + "API/Chat.php";
        ApiUrls.getRequestUrl = server.baseUrl() + "API/GetRequest.php";
    }

    /** The chat as notification 9 opens it. */
    private ChatFragment openChat(String guid) {
        // TOKEN_NUM 9 with an ACCOUNT_ID makes StartActivity put ChatFragment in container_body;
        // the cast fails if any other fragment is there.
        Intent intent = new Intent(app, StartActivity.class).putExtra("TOKEN_NUM", 9).putExtra("ACCOUNT_ID", guid);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        return (ChatFragment) start.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private static List<String> shown(ChatFragment chat) {
        List<String> out = new ArrayList<>();
        for (MessageRecord m : chat.adapter.messages)
            out.add(m.msgText);
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<String> stored(String guid) {
        ChatMessageDaoImpl dao = (ChatMessageDaoImpl) AppDatabase.factory.getDatabase(app).chatMsgDao();
        e.u.i_2 query = e.u.i_2.G("SELECT * FROM ChatMsgUser WHERE UserId=? ORDER BY MsgDate", 1);
        query.Q(1, guid);
        List<String> out = new ArrayList<>();
        // The SQL orders by MsgDate, so the returned texts run oldest first.
        for (MessageRecord m : (List<MessageRecord>) new ChatMessagesCallable(dao, query).call())
            out.add(m.msgText);
        return out;
    }

    @Test
    public void notificationNineShowsTheHistoryAndStoresItForOffline() {
        signIn(LINA, "Lina Saleh", "0");
        ChatFragment chat = openChat(LINA);
        waitFor(() -> texts(chat.recyclerView).contains(WELCOME));
        // After the history loads, the cache holds exactly that one message, so the offline open
        // below can show it.
        assertEquals(List.of(WELCOME), stored(LINA));

        offline();
        ChatFragment stored = openChat(LINA);
        waitFor(() -> texts(stored.recyclerView).contains(WELCOME));
        assertEquals(List.of(WELCOME), shown(stored));
    }

    @Test
    public void aSentMessageShowsAtOnceIsStoredAndReachesTheServer() {
        signIn(OMAR, "Omar Haddad", "1");
        ChatFragment chat = openChat(OMAR);
        waitFor(() -> !chat.progressDialog.isShowing());
        // The padding spaces must be trimmed before the text is shown, stored and sent.
        chat.editTextMsg.setText("  Omar will be picked up at noon.  ");
        chat.send.performClick();

        // The message is shown and stored right after the click, before the server replies.
        assertTrue(shown(chat).contains("Omar will be picked up at noon."));
        assertTrue(stored(OMAR).contains("Omar will be picked up at noon."));
        // The send button comes back on when the request ends, so the server copy is checked only
        // after that.
        waitFor(() -> chat.send.isEnabled());
        // The match is on a JSON fragment, so it also requires ChatText to be written right before
        // ChatSend.
        assertTrue(server.chat(OMAR).toString().contains("\"ChatText\":\"Omar will be picked up at noon.\",\"ChatSend\""));
    }

    @Test
    public void aChatPushWhileTheChatIsOpenAppearsInIt() {
        signIn(LINA, "Lina Saleh", "0");
        ChatFragment chat = openChat(LINA);
        waitFor(() -> texts(chat.recyclerView).contains(WELCOME));
        ServiceFirebaseMessaging service = Robolectric.setupService(ServiceFirebaseMessaging.class);
        Bundle bundle = new Bundle();
        bundle.putString("m", "{\"Intent\": 9, \"msg\": \"See you at the meeting.\", \"Account\": \"" + LINA + "\"}");
        // A push with only the payload and no "from" still reaches the open chat.
        service.onMessageReceived(new RemoteMessage(bundle));
        waitFor(() -> texts(chat.recyclerView).contains("See you at the meeting."));
    }

    @Test
    public void revisitsAndASendAfterAnOfflineOpenShowEachMessageOnce() {
        signIn(OMAR, "Omar Haddad", "1");
        ChatFragment first = openChat(OMAR);
        waitFor(() -> !first.adapter.messages.isEmpty());
        ChatFragment second = openChat(OMAR);
        waitFor(() -> !second.adapter.messages.isEmpty());
        // Two online opens of the same chat come first; the offline open must then show exactly
        // the server's count, so revisits must not duplicate cached messages.
        int history = server.chat(OMAR).size();

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        offline();
        ChatFragment chat = openChat(OMAR);
        waitFor(() -> !chat.progressDialog.isShowing());
        assertEquals(history, shown(chat).size());

        // Back online before sending, so this send reaches the server.
        shadowOf(cm).setActiveNetworkInfo(network);
        chat.editTextMsg.setText("Is the trip still on?");
        chat.send.performClick();
        waitFor(() -> chat.send.isEnabled());
        assertEquals(history + 1, shown(chat).size());
        // The new message is cached, and the cache holds as many distinct texts as the list shows.
        assertEquals(history + 1, new HashSet<>(stored(OMAR)).size());
    }

    @Test
    public void aFailedLoadSaysSoAndAnUnreadableReplyFallsBackToTheStoredChat() {
        signIn(LINA, "Lina Saleh", "0");
        // A missing history endpoint must end with the error toast and the progress dialog closed.
        ApiUrls.getRequestUrl = server.baseUrl() + "API/Missing.php";
        ChatFragment failed = openChat(LINA);
        waitFor(() -> !failed.progressDialog.isShowing());
        assertEquals(app.getString(R.string.error), ShadowToast.getTextOfLatestToast());

        ((ChatMessageDaoImpl) AppDatabase.factory.getDatabase(app).chatMsgDao()).insert(new MessageRecord(WELCOME, new Date(), 0, LINA));
        // This URL answers with an image rather than JSON, so the unreadable reply must fall back
        // to the cached message.
        ApiUrls.getRequestUrl = server.baseUrl() + "Uploads/Advice/breakfast.png";
        ChatFragment chat = openChat(LINA);
        waitFor(() -> texts(chat.recyclerView).contains(WELCOME));
    }

    @Test
    public void aBlankOrOfflineSendIsNotSentAndAFailedOneFreesTheInput() {
        signIn(OMAR, "Omar Haddad", "1");
        ChatFragment chat = openChat(OMAR);
        waitFor(() -> !chat.progressDialog.isShowing());
        int history = shown(chat).size();
        chat.editTextMsg.setText("   ");
        chat.send.performClick();
        // Lets any posted work run before counting, so a whitespace-only send is shown to add
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(history, shown(chat).size());

        // An address where nothing answers: the button is disabled while the send is in flight,
        // and both inputs come back with no_net once it fails.
        ApiUrls.chatUrl = "http://127.0.0.1:9/";
        chat.editTextMsg.setText("Lost message");
        chat.send.performClick();
        assertFalse(chat.send.isEnabled());
        waitFor(() -> chat.send.isEnabled() && chat.editTextMsg.isEnabled());
        assertEquals(app.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        assertFalse(server.chat(OMAR).toString().contains("Lost message"));

        // Offline, the text stays in the field, and after both attempts the list holds exactly one
        // more message than before them.
        offline();
        chat.editTextMsg.setText("Later");
        chat.send.performClick();
        assertEquals("Later", chat.editTextMsg.getText().toString());
        assertEquals(history + 1, shown(chat).size());
    }
}
