// Stands for androidx.room.migration.Migration (minified name in the recovered code); extends
// room-common's. a and b are startVersion and endVersion, a(..) is migrate.
package e.u.n;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class a extends Migration {
    public final int a;
    public final int b;

    public a(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.a = startVersion;
        this.b = endVersion;
    }

    public abstract void a(e.w.a.b database);

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        a(new e.w.a.f.a(database));
    }
}
