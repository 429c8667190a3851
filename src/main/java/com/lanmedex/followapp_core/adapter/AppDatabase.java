/*
 * Declares the app database's abstract DAO accessors and a process-wide singleton built on the
 * first request. buildDatabase registers the schema migrations, picks a journal mode from device
 * memory and assembles a configuration named "FollowApp". It then instantiates AppDatabase_Impl by
 * reflection and stores the open helper from its e method, along with values read from the
 * configuration, in the instance's fields. getDatabase guards creation with double-checked locking
 * on the volatile instance, so concurrent first callers get the same object.
 */
package com.lanmedex.followapp_core.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.arch.core.executor.ArchTaskExecutor;

import e.u.g_2;
import e.u.k_2;
import e.u.m_2;
import e.w.a.f.d_2;

import app.lang.ChatMessageDao;
import app.lang.NotificationDao;
import app.lang.UserDao;

import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public abstract class AppDatabase extends g_2 {

    /**
     * The only instance
     */
    public static volatile AppDatabase instance;
    /**
     * AppDatabase_Impl implements these accessors and creates each DAO lazily on its first call.
     */
    public abstract UserDao userDao();
    public abstract ChatMessageDao chatMsgDao();
    public abstract NotificationDao userNotificationDao();

    public static final AppDatabase.Companion factory = new AppDatabase.Companion();

    /**
     * Drops ChatMsg and creates ChatMsgUser, so any ChatMsg rows are lost rather than copied. The
     * CREATE statement must stay identical to the one in AppDatabase_Impl, whose b method checks
     * ChatMsgUser against the same columns.
     */
    public static final class Migration1To2 extends e.u.n.a {
        public Migration1To2() {
            super(1, 2);
        }

        @Override
        public void a(e.w.a.b database) {
            e.w.a.f.a frameworkDatabase = (e.w.a.f.a) database;
            frameworkDatabase.j.execSQL("DROP TABLE `ChatMsg`");
            frameworkDatabase.j.execSQL("CREATE TABLE IF NOT EXISTS `ChatMsgUser` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT , `MsgText` TEXT, `MsgDate` INTEGER, `User` INTEGER, `UserId` TEXT NOT NULL)");
        }
    }

    public static final Migration1To2 MIGRATION_1_2 = new Migration1To2();

    public static final class Companion {

        /**
         * Returns the shared instance, building it only when none exists yet.
         */
        public static AppDatabase getDatabase(Context context) {
            AppDatabase result = instance;
            if (result == null) {
                synchronized (Companion.class) {
                    // The second read inside the lock catches a database another thread built
                    // between the first check and acquiring the lock.
                    result = instance;
                    if (result == null) {
                        result = instance = factory.buildDatabase(context);
                    }
                }
            }
            return result;
        }

        public final AppDatabase buildDatabase(Context context) {
            Context databaseContext = context.getApplicationContext();
            g_2.c migrationsContainer = new g_2.c();
            e.u.n.a[] migrations = new e.u.n.a[]{AppDatabase.MIGRATION_1_2};
            HashSet<Integer> migrationVersions = new HashSet<>();
            for (int i = 0; i < migrations.length; i++) {
                e.u.n.a migration = migrations[i];
                migrationVersions.add(migration.a);
                migrationVersions.add(migration.b);
            }
            for (int i = 0; i < migrations.length; i++) {
                e.u.n.a migration = migrations[i];
                int startVersion = migration.a;
                int endVersion = migration.b;
                // Migrations are keyed first by startVersion and then by endVersion; for example,
                // a migration from 1 to 2 is stored as map[1][2].
                TreeMap<Integer, e.u.n.a> targetMap = migrationsContainer.a.get(startVersion);
                if (targetMap == null) {
                    targetMap = new TreeMap<>();
                    migrationsContainer.a.put(startVersion, targetMap);
                }
                e.u.n.a existing = targetMap.get(endVersion);
                // Two migrations with the same start and end replace each other: the later one in
                // the array wins and a warning is logged.
                if (existing != null) {
                    Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
                }
                targetMap.put(endVersion, migration);
            }
            g_2.b writeAheadLogging = g_2.b.WRITE_AHEAD_LOGGING;
            // A null application context is rejected here, before any executor, helper or
            // configuration is created.
            if (databaseContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            d_2 openHelperFactory = new d_2();
            int sdkInt = Build.VERSION.SDK_INT;
            ActivityManager activityManager = (ActivityManager) databaseContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Write-ahead logging unless the device is low on RAM
            g_2.b journalMode = activityManager != null && (sdkInt >= Build.VERSION_CODES.KITKAT ? !activityManager.isLowRamDevice() : true)
                    ? writeAheadLogging : g_2.b.TRUNCATE;
            // The same ioExecutor is passed in two positions.
            e.u.a configuration = new e.u.a(databaseContext, "FollowApp", openHelperFactory, migrationsContainer,
                    null, true, journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null);
            // The generated implementation is named <Class>_Impl in the same package
            String packageName = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // Example: package "com.lanmedex.followapp_core.adapter" and canonical name
            // "com.lanmedex.followapp_core.adapter.AppDatabase" give "AppDatabase_Impl"; a nested
            // Outer.Inner would give "Outer_Inner_Impl".
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object implementation;
            try {
                // newInstance needs an accessible no-argument constructor; each reflection failure
                // is rethrown as a RuntimeException naming AppDatabase.
                implementation = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName()
                        + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
            }
            g_2 database = (g_2) implementation;
            // Dispatches to AppDatabase_Impl.e, which builds the table-creation and validation
            // callback and returns the helper produced by configuration.a.
            e.w.a.c openHelper = database.e(configuration);
            database.d = openHelper;
            if (openHelper instanceof k_2) {
                ((k_2) openHelper).f = configuration;
            }
            // The flag compares configuration.f with WRITE_AHEAD_LOGGING, and the same value goes
            // to both openHelper.a and g_4, keeping them in step.
            boolean writeAheadLoggingEnabled = configuration.f == writeAheadLogging;
            openHelper.a(writeAheadLoggingEnabled);
            database.h = null;
            database.b_3 = configuration.g;
            Executor transactionExecutor = configuration.h;
            database.c_3 = new m_2(transactionExecutor);
            database.f = configuration.e;
            database.g_4 = writeAheadLoggingEnabled;
            // The cast holds because the reflected class is AppDatabase_Impl, a subclass of
            // AppDatabase.
            return (AppDatabase) database;
        }
    }
}
