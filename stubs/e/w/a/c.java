// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper (minified name in the recovered code) and its
// Configuration (b); wraps the helper that sqlite-framework makes. a(..) is setWriteAheadLoggingEnabled.
package e.w.a;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class c implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper helper;

    public c(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void a(boolean enabled) {
        setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }

    public static final class b {
        public final Configuration configuration;

        public b(Context context, String name, Callback callback) {
            configuration = Configuration.builder(context).name(name).callback(callback).build();
        }
    }
}
