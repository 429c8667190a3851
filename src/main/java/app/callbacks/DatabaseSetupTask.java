/*
 * Builds the local SQLite database std_mng.db for WelcomeActivity. It opens or creates the file
 * and closes that handle, then opens the file again and hands thirteen CREATE TABLE IF NOT EXISTS
 * statements to SqlScriptRunner, which is started with AsyncTask.execute. Because every statement
 * is conditional, running the task again leaves existing tables and rows alone. The run method
 * returns as soon as the runner is queued, so callers cannot assume the tables exist when it ends.
 */
package app.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.lang.SqlScriptRunner;
import com.lanmedex.followapp_core.activity.WelcomeActivity;

public final class DatabaseSetupTask implements Runnable {
	public final WelcomeActivity activity;
	public DatabaseSetupTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final WelcomeActivity startupActivity = activity;
		String databaseName;

		final Context appContext = startupActivity.getApplicationContext();
		// LogoutResponseHandler uses the same literal name to clear the chat table, so renaming it
		// in only one place splits the data across two database files.
		databaseName = "std_mng.db";
		// Open or Create a DB 
		appContext.openOrCreateDatabase(databaseName, 0, null).close();

        // Create user_ table query.
        final String createUserTable = "CREATE TABLE IF NOT EXISTS user_ ( FullName TEXT, GUID TEXT PRIMARY KEY, Gender TEXT, PREF_SECTION TEXT)";
        // Create absence table query.
        final String SQLite_absence = "CREATE TABLE IF NOT EXISTS _absence ( ID INTEGER PRIMARY KEY, Title TEXT, User_ID TEXT, Date TEXT)";
        // Create advice table query.
        final String SQLite_advice = "CREATE TABLE IF NOT EXISTS advice ( ID INTEGER PRIMARY KEY, RID TEXT, Title TEXT, Content TEXT, Date TEXT, IMG TEXT)";
        // Create answer table query.
        final String SQLite_answer = "CREATE TABLE IF NOT EXISTS _answer ( ID INTEGER PRIMARY KEY, Content TEXT, A_ID TEXT, Q_ID TEXT, User_ID TEXT, isAns TEXT)";
        //Create chat table query.
        final String SQLite_chat = "CREATE TABLE IF NOT EXISTS chat ( ID INTEGER PRIMARY KEY, ChatText TEXT, Date TEXT, user TEXT)";
        //Create test table query.
        final String SQLite_test = "CREATE TABLE IF NOT EXISTS _test ( ID INTEGER PRIMARY KEY, RID TEXT, Title TEXT, User_ID TEXT, Date TEXT)";
        //Create late table query.
        final String SQLite_late = "CREATE TABLE IF NOT EXISTS _late ( ID INTEGER PRIMARY KEY, Title TEXT, User_ID TEXT, Date TEXT)";
        //Create mark table query.
        final String SQLite_mark = "CREATE TABLE IF NOT EXISTS ___mark ( ID INTEGER PRIMARY KEY, RID TEXT, Name TEXT, HMark TEXT, Mark TEXT, User_ID TEXT, Type TEXT)";
        //Create massage table query.
        final String SQLite_massage = "CREATE TABLE IF NOT EXISTS _massage ( ID INTEGER PRIMARY KEY , RID TEXT , Title TEXT , Content TEXT , Date TEXT , User_ID TEXT, IMG TEXT )";
        //Create news table query.
        final String SQLite_news = "CREATE TABLE IF NOT EXISTS news ( ID INTEGER PRIMARY KEY , RID TEXT , Title TEXT , Content TEXT , Date TEXT , IMG TEXT )";
        //Create note table query.
        final String SQLite_note = "CREATE TABLE IF NOT EXISTS note ( ID INTEGER PRIMARY KEY , RID TEXT , Title TEXT , Date TEXT , IMG TEXT )";
        //Create question table query.
        final String SQLite_question = "CREATE TABLE IF NOT EXISTS question ( ID INTEGER PRIMARY KEY, QID TEXT, Title TEXT, Date TEXT)";
        //Create quiz table query.
        final String SQLite_quiz = "CREATE TABLE IF NOT EXISTS _quiz ( ID INTEGER PRIMARY KEY, Title TEXT, User_ID TEXT, Date TEXT)";


		// There are thirteen statements: user_ is keyed by its text GUID and every other table by
		// an integer ID. A new table needs its statement added to this array as well as defined
		// above.
		final String[] queries = {
									 createUserTable,
									 SQLite_absence,
									 SQLite_advice,
									 SQLite_answer,
									 SQLite_chat,
									 SQLite_test,
									 SQLite_late,
									 SQLite_mark,
									 SQLite_massage,
									 SQLite_news,
									 SQLite_note,
									 SQLite_question,
									 SQLite_quiz	 };

		// This second connection goes to the runner and is not closed in this method; mode 0 opens
		// the database private to the app.
		final SQLiteDatabase setupDatabase = appContext.openOrCreateDatabase(databaseName, 0, null);


		final SqlScriptRunner runner = new SqlScriptRunner(queries, setupDatabase);
		// AsyncTask.execute runs the runner on AsyncTask's shared background executor, so the
		// statements run off the calling thread.
		AsyncTask.execute(runner);
	}
}
