/*
 * Launches the splash screen and follows it through its delay. The logo shows at once, and after
 * the main looper's clock is advanced the screen has asked for both storage permissions, started
 * SignInActivity and finished. The test then opens the app's SQLite file directly and polls
 * sqlite_master until the _quiz table exists, since the tables are not created at once. Finally it
 * inserts into _absence to show that table has a User_ID column.
 */
package com.lanmedex.followapp_core.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.AppTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void launchShowsTheLogoCreatesTheTablesAsksForStorageAndOpensSignIn() throws Exception {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        assertTrue(welcome.img_logo.isShown());

        // Advancing the looper's clock, rather than sleeping, lets the delayed step run at once in
        // the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(started().contains(SignInActivity.class.getName()));
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(welcome).getLastRequestedPermission().requestedPermissions);
        assertTrue(welcome.isFinishing());

        // Opening the database under the same name reaches the file the app created; mode 0 is
        // MODE_PRIVATE.
        SQLiteDatabase db = app.openOrCreateDatabase("std_mng.db", 0, null);
        waitFor(() -> {
            // Each poll closes its cursor; the wait ends when exactly one table named _quiz is
            // listed.
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='_quiz'", null)) {
                return c.getCount() == 1;
            }
        });
        // the per-user caches have their User_ID column
        db.execSQL("INSERT INTO _absence (Title,Date,User_ID) VALUES ('a','b','c')");
    }
}
