/*
 * Receives push messages, parses the JSON carried under the data key m, and takes one of two
 * routes. A chat message can go straight to the open chat screen by local broadcast. Any other
 * message stores a tag in the database and posts a system notification. The static unreadCount
 * carries over from one message to the next and sets the notification count and title. onCreate
 * must run first so the broadcast manager exists.
 */
package com.lanmedex.followapp_core.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppDatabase;
import com.lanmedex.followapp_core.fragment.ChatFragment;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.lang.NotificationDaoImpl;
import app.lang.UserDaoImpl;
import app.model.MessageRecord;
import app.model.UserTag;
import e.t.a;

import org.json.JSONObject;

public class ServiceFirebaseMessaging extends FirebaseMessagingService {

	/**
	 * Starts at -1 and rises by one after each message that does not take the chat route, even
	 * when parsing fails. The first two notifications therefore show the generic title, and the
	 * third reads a count of 1.
	 */
	public static int unreadCount = -1;
	public LocalBroadcastManager localBroadcastManager;

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Build the data payload from the bundle once, skipping the reserved keys
		if (remoteMessage.data == null) {
			Bundle bundle = remoteMessage.bundle;
			ArrayMap<String, String> data = new ArrayMap<>();
			for (String key : bundle.keySet()) {
				Object value = bundle.get(key);
				// Values that are not Strings are dropped along with the reserved keys.
				if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
					data.put(key, (String) value);
				}
			}
			remoteMessage.data = data;
		}
		// The text must be a JSON object with Intent and msg. If any step in this block throws,
		// the catch below only logs it and nothing is shown.
		String payload = remoteMessage.data.get("m");
		try {
			JSONObject jo = new JSONObject(payload);
			int message_intent = jo.getInt("Intent");
			String msgbody = jo.getString("msg");
			AppDatabase.Companion appDB = AppDatabase.factory;
			String defaultUserGuid = ((UserDaoImpl) appDB.getDatabase(getApplicationContext()).userDao()).getSignedInUser().guid;
			// Without an Account field the message counts as the signed-in user's, so the guid
			// comparison below matches.
			String msgUserGuid = jo.has("Account") ? jo.getString("Account") : ((UserDaoImpl) appDB.getDatabase(getApplicationContext()).userDao()).getSignedInUser().guid;
			// Intent 9 is delivered in-app only while the chat screen is resumed and the account
			// matches. Otherwise it falls through to a notification on the chat channel.
			if (message_intent == 9 && ChatFragment.chatVisible && msgUserGuid.equals(defaultUserGuid)) {
				MessageRecord msg = new MessageRecord(msgbody, a.g(), 0, msgUserGuid);
				Intent intent = new Intent("com.lanmedex.a3lamalmajd.Chat");
				intent.putExtra("CHAT", msg);
				localBroadcastManager.sendBroadcast(intent);
				// Returning here skips the increment at the end, so messages shown in the open
				// chat are not counted.
				return;
			} else {
				UserTag userTag = new UserTag(0, msgUserGuid, jo.getInt("Intent"));
				NotificationDaoImpl notificationDao = (NotificationDaoImpl) appDB.getDatabase(this).userNotificationDao();
				UserTag[] userTags = {userTag};
				// Store the tag inside a transaction
				notificationDao.database.b();
				notificationDao.database.c();
				try {
					notificationDao.insertionAdapter.f(userTags);
					notificationDao.database.j();
				} finally {
					notificationDao.database.f();
				}
				Intent newintent = new Intent(this, StartActivity.class);
				// If StartActivity is already running, CLEAR_TOP brings it to the front and closes
				// the activities above it instead of stacking a new copy.
				newintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				newintent.putExtra("TOKEN_NUM", message_intent);
				newintent.putExtra("ACCOUNT_ID", msgUserGuid);
				// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
				// its extras. A tap therefore opens with the latest intent number and account.
				PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				String channelId = getString(R.string.default_notification_channel_id);
				String chatId = getString(R.string.default_notification_channel_id_group);
				NotificationManager nm = (NotificationManager) getSystemService(ServiceFirebaseMessaging.NOTIFICATION_SERVICE);
				NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (message_intent == 9 ? chatId : channelId));
				int pic = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? R.drawable.ic_launcher_2 : R.mipmap.ic_launcher;
				builder.setSmallIcon(pic);
				builder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher));
				builder.setLights(0xFF1E88E5, 1000, 100);
				builder.setAutoCancel(true);
				builder.setWhen(System.currentTimeMillis());
				// This title is replaced by the unread-count title set further down.
				builder.setContentTitle(msgbody);
				builder.setContentText(msgbody);
				builder.setNumber(unreadCount);
				// Sound, vibration and lights
				builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					// On Android 8 and later the channel must exist before notify, and its id
					// matches the one given to the builder.
					channelId = (message_intent == 9 ? chatId : channelId);
					String channelName = (message_intent == 9 ? getString(R.string.nav_item_chat) : getString(R.string.app_name));
					int importance = NotificationManager.IMPORTANCE_DEFAULT;
					NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
					mChannel.setShowBadge(true);
					mChannel.enableLights(true);
					mChannel.enableVibration(true);
					mChannel.setLightColor(ContextCompat.getColor(getApplicationContext(), R.color.color_accent));
					nm.createNotificationChannel(mChannel);
				} else {
					// On older versions the accent colour, on and off for 1024 ms each, replaces
					// the lights set earlier.
					builder.setLights(ContextCompat.getColor(getApplicationContext(), R.color.color_accent), 1024, 1024);
				}
				builder.setContentTitle(
						(unreadCount < 1 ? getString(R.string.have_notification) :
								getString(R.string.you_have) + " " + unreadCount + " " + getString(R.string.new_notification))
				);
				builder.setContentIntent(pendingIntent);
				// Every notification uses id 0, so each new one replaces the previous one instead
				// of adding another.
				nm.notify(0, builder.build());
			}

		} catch (final Exception e) {
			Log.e("ignored", e.getMessage());
		}
		unreadCount = unreadCount + 1;
	}

	@Override
	public void onNewToken(String s) {

	}

	@Override
	public void onCreate() {
		super.onCreate();
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
	}

}
