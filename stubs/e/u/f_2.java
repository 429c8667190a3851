// Stands for androidx.room.InvalidationTracker (minified name in the recovered code); extends
// room-runtime's. b(..) is createLiveData, its LiveData reached through e.p.n.
package e.u;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class f_2 extends InvalidationTracker {
    public f_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables,
               String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    public <T> e.p.n<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new e.p.n<>(createLiveData(tableNames, inTransaction, computeFunction));
    }
}
