/*
 * Feeds hand-built RemoteMessages to ServiceFirebaseMessaging and checks what it stores in
 * UserNotification and what it posts to the NotificationManager. The message helper wraps a JSON
 * payload under the "m" key. The notifications helper reads back one account's stored types, and
 * posted fetches the notification with id 0. The first test follows a push all the way to tapping
 * it and landing on the right section for the named account. The second covers missing or
 * malformed payloads, a push while a chat is shown, and a push with no Account.
 */
package com.lanmedex.followapp_core.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import app.AppTestBase;
import app.ui.MessageFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.lanmedex.followapp_core.fragment.ChatFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ServiceFirebaseMessagingTest extends AppTestBase {

    /** The local tables, as the sign-in screen makes them before the first sign-in. */
    @Before
    public void launched() {
        createTables();
    }

    /**
     * A null payload leaves the "m" key out entirely, which is the missing-payload case.
     */
    private static RemoteMessage message(String m) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        if (m != null)
            bundle.putString("m", m);
        return new RemoteMessage(bundle);
    }

    /** The stored notification types of an account. */
    private List<Integer> notifications(String guid) {
        List<Integer> types = new ArrayList<>();
        try (Cursor c = AppDatabase.factory.getDatabase(app).query("SELECT NotificationType FROM UserNotification WHERE UserId=?", new Object[]{guid})) {
            while (c.moveToNext())
                types.add(c.getInt(0));
        }
        return types;
    }

    private Notification posted() {
        // Reads only id 0; it returns null when nothing has been posted under that id.
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void aPushIsStoredAndNotifiedAndItsTapOpensTheScreenForThatAccount() {
        signIn(LINA, "Lina Saleh", "0");
        signIn(OMAR, "Omar Haddad", "1");
        ServiceFirebaseMessaging service = Robolectric.setupService(ServiceFirebaseMessaging.class);
        // The Account field names Lina while Omar was signed in last, so the row must be stored
        // under Lina's GUID.
        service.onMessageReceived(message("{\"Intent\": 7, \"msg\": \"Lina's class photo is ready.\", \"Account\": \"" + LINA + "\"}"));

        assertEquals(List.of(7), notifications(LINA));
        Notification notification = posted();
        assertEquals("Lina's class photo is ready.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.have_notification), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The tap intent carries the type as TOKEN_NUM and the account as ACCOUNT_ID, which
        // StartActivity reads below.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(7, tap.getIntExtra("TOKEN_NUM", -1));
        assertEquals(LINA, tap.getStringExtra("ACCOUNT_ID"));

        StartActivity start = Robolectric.buildActivity(StartActivity.class, tap).setup().get();
        // Type 7 opens MessageFragment, and opening it clears Lina's stored row, chosen by
        // ACCOUNT_ID rather than by the signed-in user.
        assertEquals(MessageFragment.class, start.getSupportFragmentManager().findFragmentById(R.id.container_body).getClass());
        assertEquals(List.of(), notifications(LINA));
    }

    @Test
    public void aChatPushForAnAccountWhoseChatIsNotOpenIsNotifiedAndABrokenPushIsDropped() {
        signIn(LINA, "Lina Saleh", "0");
        signIn(OMAR, "Omar Haddad", "1");
        ServiceFirebaseMessaging service = Robolectric.setupService(ServiceFirebaseMessaging.class);
        // A push without a payload and one whose Intent is not a number are both dropped without
        // posting anything.
        service.onMessageReceived(message(null));
        service.onMessageReceived(message("{\"Intent\": \"seven\"}"));
        assertNull(posted());

        // chatVisible is static; even with it set, Lina's chat push is still stored and posted, on
        // the group channel.
        ChatFragment.chatVisible = true;
        service.onMessageReceived(message("{\"Intent\": 9, \"msg\": \"Lina's chat\", \"Account\": \"" + LINA + "\"}"));
        assertEquals(List.of(9), notifications(LINA));
        assertEquals(app.getString(R.string.default_notification_channel_id_group), posted().getChannelId());
        // without an Account the push is the signed-in user's
        ChatFragment.chatVisible = false;
        // The flag is reset first so this push takes the normal path.
        service.onMessageReceived(message("{\"Intent\": 9, \"msg\": \"Omar's chat\"}"));
        assertEquals(List.of(9), notifications(OMAR));
        // Each account now holds one type-9 row, and the title reads 2.
        assertEquals(app.getString(R.string.you_have) + " 2 " + app.getString(R.string.new_notification),
                posted().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
