/*
 * Concrete database that defines the schema for the User, UserNotification and ChatMsgUser tables.
 * e builds a callback whose a method creates the tables, indices and a master row holding an
 * identity hash. Its b method checks each existing table against an expected description and
 * returns a failure result with Expected/Found text at the first mismatch. The three DAO getters
 * create their implementation once, on first call, and then return the cached object.
 */
package com.lanmedex.followapp_core.adapter;

import android.content.Context;

import e.u.f_2;
import e.u.h_2;

import app.lang.ChatMessageDao;
import app.lang.ChatMessageDaoImpl;
import app.lang.NotificationDao;
import app.lang.NotificationDaoImpl;
import app.lang.UserDao;
import app.lang.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile UserDao userDao;

  public volatile ChatMessageDao chatMsgDao;

  public volatile NotificationDao userNotificationDao;

  @Override
  public e.w.a.c e(e.u.a configuration) {
    // The first string after the callback is the same identity hash that a writes into
    // room_master_table row 42, so the two must change together.
    final h_2 _openCallback = new h_2(configuration, new h_2.a(2) {
      @Override
      public void a(e.w.a.b _db) {
        e.w.a.f.a _database = (e.w.a.f.a) _db;
        // User is created before UserNotification, whose foreign key points at User(GUID), which
        // the unique index created next backs.
        _database.j.execSQL("CREATE TABLE IF NOT EXISTS `User` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `FullName` TEXT, `GUID` TEXT, `Gender` TEXT, `Section` TEXT, `isSignIn` INTEGER)");
        _database.j.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_User_GUID` ON `User` (`GUID`)");
        // With SQLite foreign-key enforcement on, ON DELETE CASCADE removes the UserNotification
        // rows whose UserId equals a deleted User's GUID.
        _database.j.execSQL("CREATE TABLE IF NOT EXISTS `UserNotification` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserId` TEXT NOT NULL, `NotificationType` INTEGER NOT NULL, FOREIGN KEY(`UserId`) REFERENCES `User`(`GUID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _database.j.execSQL("CREATE INDEX IF NOT EXISTS `index_UserNotification_UserId` ON `UserNotification` (`UserId`)");
        // Must stay identical to the statement in AppDatabase.Migration1To2, so a migrated
        // database matches a freshly created one.
        _database.j.execSQL("CREATE TABLE IF NOT EXISTS `ChatMsgUser` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT, `MsgText` TEXT, `MsgDate` INTEGER, `User` INTEGER, `UserId` TEXT NOT NULL)");
        _database.j.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _database.j.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f595466a2939c3ede4ea517866d5784b')");
      }

      @Override
      public h_2.b b(e.w.a.b _db) {
        // Each expected column mirrors one in the CREATE statement above; changing a column means
        // editing both places, or the equals check below fails.
        final HashMap<String, e.u.o.c.a> _columnsUser = new HashMap<String, e.u.o.c.a>(6);
        _columnsUser.put("Id", new e.u.o.c.a("Id", "INTEGER", false, 1, null, 1));
        _columnsUser.put("FullName", new e.u.o.c.a("FullName", "TEXT", false, 0, null, 1));
        _columnsUser.put("GUID", new e.u.o.c.a("GUID", "TEXT", false, 0, null, 1));
        _columnsUser.put("Gender", new e.u.o.c.a("Gender", "TEXT", false, 0, null, 1));
        _columnsUser.put("Section", new e.u.o.c.a("Section", "TEXT", false, 0, null, 1));
        _columnsUser.put("isSignIn", new e.u.o.c.a("isSignIn", "INTEGER", false, 0, null, 1));
        final HashSet<e.u.o.c.b> _foreignKeysUser = new HashSet<e.u.o.c.b>(0);
        final HashSet<e.u.o.c.d_2> _indicesUser = new HashSet<e.u.o.c.d_2>(1);
        // The true flag matches the UNIQUE index on GUID; the plain index on
        // UserNotification.UserId below passes false.
        _indicesUser.add(new e.u.o.c.d_2("index_User_GUID", true, Arrays.asList("GUID")));
        final e.u.o.c _infoUser = new e.u.o.c("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final e.u.o.c _existingUser = e.u.o.c.a(_db, "User");
        // Validation stops at the first table that differs, so later tables go unchecked; the
        // message names the model class and prints both descriptions.
        if (! _infoUser.equals(_existingUser)) {
          return new h_2.b(false, "User(com.lanmedex.followapp_core.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, e.u.o.c.a> _columnsUserNotification = new HashMap<String, e.u.o.c.a>(3);
        // Example: Id and UserId are declared NOT NULL in this table's SQL and take true here,
        // whereas User.Id, declared without NOT NULL, takes false.
        _columnsUserNotification.put("Id", new e.u.o.c.a("Id", "INTEGER", true, 1, null, 1));
        _columnsUserNotification.put("UserId", new e.u.o.c.a("UserId", "TEXT", true, 0, null, 1));
        _columnsUserNotification.put("NotificationType", new e.u.o.c.a("NotificationType", "INTEGER", true, 0, null, 1));
        final HashSet<e.u.o.c.b> _foreignKeysUserNotification = new HashSet<e.u.o.c.b>(1);
        // Names the parent table, the delete and update actions, then the child and parent
        // columns, matching the FOREIGN KEY clause of the CREATE statement.
        _foreignKeysUserNotification.add(new e.u.o.c.b("User", "CASCADE", "NO ACTION",Arrays.asList("UserId"), Arrays.asList("GUID")));
        final HashSet<e.u.o.c.d_2> _indicesUserNotification = new HashSet<e.u.o.c.d_2>(1);
        _indicesUserNotification.add(new e.u.o.c.d_2("index_UserNotification_UserId", false, Arrays.asList("UserId")));
        final e.u.o.c _infoUserNotification = new e.u.o.c("UserNotification", _columnsUserNotification, _foreignKeysUserNotification, _indicesUserNotification);
        final e.u.o.c _existingUserNotification = e.u.o.c.a(_db, "UserNotification");
        if (! _infoUserNotification.equals(_existingUserNotification)) {
          return new h_2.b(false, "UserNotification(com.lanmedex.followapp_core.model.UserNotification).\n"
                  + " Expected:\n" + _infoUserNotification + "\n"
                  + " Found:\n" + _existingUserNotification);
        }
        final HashMap<String, e.u.o.c.a> _columnsChatMsgUser = new HashMap<String, e.u.o.c.a>(5);
        _columnsChatMsgUser.put("Id", new e.u.o.c.a("Id", "INTEGER", false, 1, null, 1));
        _columnsChatMsgUser.put("MsgText", new e.u.o.c.a("MsgText", "TEXT", false, 0, null, 1));
        _columnsChatMsgUser.put("MsgDate", new e.u.o.c.a("MsgDate", "INTEGER", false, 0, null, 1));
        _columnsChatMsgUser.put("User", new e.u.o.c.a("User", "INTEGER", false, 0, null, 1));
        _columnsChatMsgUser.put("UserId", new e.u.o.c.a("UserId", "TEXT", true, 0, null, 1));
        final HashSet<e.u.o.c.b> _foreignKeysChatMsgUser = new HashSet<e.u.o.c.b>(0);
        final HashSet<e.u.o.c.d_2> _indicesChatMsgUser = new HashSet<e.u.o.c.d_2>(0);
        final e.u.o.c _infoChatMsgUser = new e.u.o.c("ChatMsgUser", _columnsChatMsgUser, _foreignKeysChatMsgUser, _indicesChatMsgUser);
        final e.u.o.c _existingChatMsgUser = e.u.o.c.a(_db, "ChatMsgUser");
        if (! _infoChatMsgUser.equals(_existingChatMsgUser)) {
          return new h_2.b(false, "ChatMsgUser(com.lanmedex.followapp_core.model.Chat).\n"
                  + " Expected:\n" + _infoChatMsgUser + "\n"
                  + " Found:\n" + _existingChatMsgUser);
        }
        // Reached only when all three tables match.
        return new h_2.b(true, null);
      }
    }, "f595466a2939c3ede4ea517866d5784b", "a22ae9ac2a98f6d069b7ace7fa329dfb");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context taken from the configuration is rejected before the helper configuration is
    // built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e.w.a.c.b _sqliteConfig = new e.w.a.c.b(_context, _name, _openCallback);
    // The helper is produced by the configuration's a factory from the context, the name and the
    // open callback.
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public f_2 d() {
    // Both maps are empty; the trailing names are the same three tables created in a.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "User","UserNotification","ChatMsgUser");
  }

  @Override
  public ChatMessageDao chatMsgDao() {
    // The fast path reads the volatile field without locking; the repeated null check inside the
    // lock keeps two threads from creating two ChatMessageDaoImpl instances.
    if (chatMsgDao != null) {
      return chatMsgDao;
    } else {
      synchronized(this) {
        if(chatMsgDao == null) {
          chatMsgDao = new ChatMessageDaoImpl(this);
        }
        return chatMsgDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Same double-checked creation as chatMsgDao, here for UserDaoImpl.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public NotificationDao userNotificationDao() {
    // Same pattern for NotificationDaoImpl; all three getters lock on this instance.
    if (userNotificationDao != null) {
      return userNotificationDao;
    } else {
      synchronized(this) {
        if(userNotificationDao == null) {
          userNotificationDao = new NotificationDaoImpl(this);
        }
        return userNotificationDao;
      }
    }
  }
}
