/*
 * Checks the user and notification DAOs on a database from AppDatabase.factory. First it inserts
 * one user, clears and then sets the signed-in flag, and reads the user back. It then observes the
 * account-list query through a hand-made resumed LifecycleOwner and follows NotifyCount as
 * notification rows are added and removed. The checks go through awaitNotifyCount because new
 * results arrive asynchronously and are delivered through the main looper.
 */
package com.lanmedex.followapp_core.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.lang.NotificationDaoImpl;
import app.lang.UserDaoImpl;
import app.lang.UserListCallable;
import app.model.MemberInfo;
import app.model.NotifiedMemberInfo;
import app.model.UserTag;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppDatabaseTest {

    @Test
    public void storesASignedInUserAndTheAccountListCountsItsNotifications() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabase db = AppDatabase.factory.getDatabase(context);
        UserDaoImpl users = (UserDaoImpl) db.userDao();
        // The user is inserted with the flag true, then cleared, so the count starts at 0 before
        // setSignedIn is checked.
        users.insertUsers(new MemberInfo(null, "Sara Ali", "G-1", "2", null, true));
        users.clearSignIn();
        assertEquals(0, users.getSignedInCount());
        // Marks the row by GUID, after which exactly one row counts as signed in.
        users.setSignedIn("G-1");
        assertEquals(1, users.getSignedInCount());
        assertEquals("Sara Ali", users.getSignedInUser().fullName);

        // The account list as AccountFragment observes it, refreshed when UserNotification changes.
        List<NotifiedMemberInfo> shown = new ArrayList<>();
        // The smallest possible owner; it is moved to resumed so the observer is active and
        // receives values.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The LEFT JOIN keeps a user with no notifications at count 0, and COUNT of
        // un.NotificationType counts only matched rows. One user with two rows therefore gives 2.
        String sql = "SELECT u.Id, u.GUID,u.isSignIn,u.FullName,u.Gender,u.Section,COUNT(un.NotificationType) AS NotifyCount "
                + "FROM User u LEFT JOIN UserNotification un ON u.GUID = un.UserId GROUP BY u.Id, u.GUID,u.isSignIn,u.FullName,u.Gender,u.Section";
        users.database.e_3.b(new String[]{"User", "UserNotification"}, false, new UserListCallable(users, e.u.i_2.G(sql, 0)))
                .d(owner, list -> {
                    // Each delivery replaces the whole list, so shown always mirrors the latest
                    // query result.
                    shown.clear();
                    shown.addAll((List<NotifiedMemberInfo>) list);
                });
        awaitNotifyCount(shown, 0);

        // stored as ServiceFirebaseMessaging stores a notification, then one type is cleared as StartActivity does
        NotificationDaoImpl notifications = (NotificationDaoImpl) db.userNotificationDao();
        notifications.database.b();
        notifications.database.c();
        try {
            // Two rows for G-1, of types 7 and 2, which should raise the count from 0 to 2.
            notifications.insertionAdapter.f(new UserTag[]{new UserTag(0, "G-1", 7), new UserTag(0, "G-1", 2)});
            notifications.database.j();
        } finally {
            // Called in finally, so it runs even if the insert throws.
            notifications.database.f();
        }
        awaitNotifyCount(shown, 2);
        // The type is passed as the string "2", yet it matches the row stored with the int 2; only
        // the type-7 row is left, so the count drops to 1.
        notifications.removeByTypeAndUser("G-1", "2");
        awaitNotifyCount(shown, 1);
        assertEquals("G-1", shown.get(0).guid);
    }

    private static void awaitNotifyCount(List<NotifiedMemberInfo> shown, int count) throws InterruptedException {
        // Up to 500 rounds of 10 ms each, about five seconds, until exactly one user with the
        // expected count is shown; the asserts after the loop report the last state if it never
        // arrives.
        for (int i = 0; i < 500 && (shown.size() != 1 || shown.get(0).notifyCount != count); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, shown.size());
        assertEquals(count, (int) shown.get(0).notifyCount);
    }
}
