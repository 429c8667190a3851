/*
 * Creates the SQLite file std_mng.db and thirteen tables in it. The constructor makes sure the
 * file exists. createTables builds the CREATE TABLE IF NOT EXISTS statements, opens a new handle,
 * and hands both to SqlScriptRunner on AsyncTask's background executor, so the method returns
 * before any table exists. Every statement uses IF NOT EXISTS, so calling createTables again
 * leaves existing tables and their data in place.
 */
package app.lang;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

public class DatabaseHelper {
    public Context context;

    public DatabaseHelper(Context context) {
        this.context = context;
        // Opening here creates the file up front. The handle is closed; execute opens the same
        // file again.
        context.openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null).close();
    }

    public void createTables() {
        // user_ is keyed by the GUID text; every other table in this list uses an integer ID
        // primary key.
        String user_table_query = "CREATE TABLE IF NOT EXISTS user_ ( FullName TEXT, GUID TEXT PRIMARY KEY, Gender TEXT, PREF_SECTION TEXT)";

        String user_table_query_absence = "CREATE TABLE IF NOT EXISTS _absence ( ID INTEGER PRIMARY KEY, Title TEXT, User_ID TEXT, Date TEXT)";

        String advice_table_query
                = "CREATE TABLE IF NOT EXISTS advice ( ID INTEGER PRIMARY KEY, RID TEXT, Title TEXT, Content TEXT, Date TEXT, IMG TEXT)";

        String user_table_query_answer =
                "CREATE TABLE IF NOT EXISTS _answer ( ID INTEGER PRIMARY KEY, Content TEXT, A_ID TEXT, Q_ID TEXT, User_ID TEXT, isAns TEXT)";

        String chat_table_query
                = "CREATE TABLE IF NOT EXISTS chat ( ID INTEGER PRIMARY KEY, ChatText TEXT, Date TEXT, user TEXT)";

        String user_table_query_exam =
                "CREATE TABLE IF NOT EXISTS _test ( ID INTEGER PRIMARY KEY, RID TEXT, Title TEXT, User_ID TEXT, Date TEXT)";

        String user_table_query_late =
                "CREATE TABLE IF NOT EXISTS _late ( ID INTEGER PRIMARY KEY, Title TEXT, User_ID TEXT, Date TEXT)";

        String user_table_query_mark =
                "CREATE TABLE IF NOT EXISTS ___mark ( ID INTEGER PRIMARY KEY, RID TEXT, Name TEXT, HMark TEXT, Mark TEXT, User_ID TEXT, Type TEXT)";

        String user_table_query_massage =
                "CREATE TABLE IF NOT EXISTS _massage ( ID INTEGER PRIMARY KEY , RID TEXT , Title TEXT , Content TEXT , Date TEXT , User_ID TEXT, IMG TEXT )";

        String news_table_query =
                "CREATE TABLE IF NOT EXISTS news ( ID INTEGER PRIMARY KEY , RID TEXT , Title TEXT , Content TEXT , Date TEXT , IMG TEXT )";

        String note_table_query =
                "CREATE TABLE IF NOT EXISTS note ( ID INTEGER PRIMARY KEY , RID TEXT , Title TEXT , Date TEXT , IMG TEXT )";

        String user_table_query_question =
                "CREATE TABLE IF NOT EXISTS question ( ID INTEGER PRIMARY KEY, QID TEXT, Title TEXT, Date TEXT)";

        String user_table_query_quiz =
                "CREATE TABLE IF NOT EXISTS _quiz ( ID INTEGER PRIMARY KEY, Title TEXT, User_ID TEXT, Date TEXT)";

        // Statements run in this array order, and a failure stops all later entries, so any table
        // after a failing statement is not created. The User, ChatMsgUser and UserNotification
        // tables used by the DAO classes are not in this list.
        String[] create_script = {user_table_query, user_table_query_absence, advice_table_query, user_table_query_answer,
                chat_table_query,
                user_table_query_exam, user_table_query_late, user_table_query_mark, user_table_query_massage,
                news_table_query, note_table_query, user_table_query_question, user_table_query_quiz};

        execute(create_script, context);
    }

    private void execute(String[] sql, Context context) {

        // This handle is not closed here: SqlScriptRunner takes it over and closes it after its
        // loop, whether the statements succeed or fail.
        SQLiteDatabase database = context.openOrCreateDatabase("std_mng.db", Context.MODE_PRIVATE, null);

        AsyncTask.execute(new SqlScriptRunner(sql, database));
    }

}
