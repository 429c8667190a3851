package app.lang;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Runs the statements in array order, then closes the handle. The first exception stops the
 * remaining ones and is only logged. Statements that already ran stay applied.
 */
public final class SqlScriptRunner implements Runnable {
    public final String[] statements;
    public final SQLiteDatabase database;

    @Override
    public final void run() {
        String[] sqlStatements = this.statements;
        SQLiteDatabase db = this.database;

        try {
            int count = sqlStatements.length;

            for (int index = 0; index < count; ++index) {
                String sql = sqlStatements[index];
                db.execSQL(sql);
            }
        } catch (Exception exception) {
            Log.e("e", exception.getMessage());
        }
        db.close();

    }

    public SqlScriptRunner(String[] statements, SQLiteDatabase database) {
        this.statements = statements;
        this.database = database;
    }
}
