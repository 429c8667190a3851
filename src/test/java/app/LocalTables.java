package app;

import android.content.Context;
import android.os.AsyncTask;

import app.lang.DatabaseHelper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The std_mng.db tables, made as the sign-in screen makes them before StartActivity opens. */
public final class LocalTables {
    public static void create(Context context) throws InterruptedException {
        new DatabaseHelper(context).createTables();
        // the script runs on AsyncTask's serial executor: a task queued after it runs after it
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }
}
