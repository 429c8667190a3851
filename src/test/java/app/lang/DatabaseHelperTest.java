/*
 * Checks that createTables builds all thirteen local tables in std_mng.db under a plain
 * Application rather than the app's own one. The test waits for the background script to finish,
 * then counts the matching table names in sqlite_master.
 */
package app.lang;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseHelperTest {

    @Test
    public void createTablesMakesTheThirteenLocalTables() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new DatabaseHelper(context).createTables();
        // The script runs on AsyncTask's serial executor: a task queued after it runs after it.
        CountDownLatch done = new CountDownLatch(1);
        // This empty task queues behind the script, so when the latch opens the tables are built.
        // The return value of await is not checked: on a timeout the count below simply comes out
        // short.
        AsyncTask.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);

        // The file is opened by name. If the script never created it, openOrCreateDatabase makes
        // an empty database and the count is 0.
        SQLiteDatabase db = context.openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN "
                + "('user_','_absence','advice','_answer','chat','_test','_late','___mark','_massage',"
                + "'news','note','question','_quiz')", null)) {
            // Each name appears once in the IN list, so a count of 13 means every table exists;
            // tables with other names are not counted.
            assertEquals(13, c.getCount());
        }
    }
}
