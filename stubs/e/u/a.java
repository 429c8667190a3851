// Stands for androidx.room.DatabaseConfiguration (minified name in the recovered code); extends
// room-runtime's, keeping the fields the recovered code reads under their minified names.
package e.u;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class a extends DatabaseConfiguration {
    public final e.w.a.f.d_2 a;
    public final Context b;
    public final String c;
    public final boolean e;
    public final g_2.b f;
    public final Executor g;
    public final Executor h;

    public a(Context context, String name, e.w.a.f.d_2 factory, g_2.c migrations, List<RoomDatabase.Callback> callbacks,
             boolean allowMainThreadQueries, g_2.b journalMode, Executor queryExecutor, Executor transactionExecutor,
             boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
             Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile) {
        // Room's own configuration gets a null open-helper factory; the factory is kept only in a.
        super(context, name, null, migrations, callbacks, allowMainThreadQueries, RoomDatabase.JournalMode.valueOf(journalMode.name()),
                queryExecutor, transactionExecutor, multiInstanceInvalidation, requireMigration,
                allowDestructiveMigrationOnDowngrade, migrationNotRequiredFrom, copyFromAssetPath, copyFromFile);
        this.a = factory;
        this.b = context;
        this.c = name;
        this.e = allowMainThreadQueries;
        this.f = journalMode;
        this.g = queryExecutor;
        this.h = transactionExecutor;
    }
}
