// Stands for androidx.room.util.TableInfo (minified name in the recovered code) with its Column (a),
// ForeignKey (b) and Index (d_2); extends room-runtime's. a(..) is read(..); as the real equals
// compares classes, the table found is given in these classes too.
package e.u.o;

import androidx.room.util.TableInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class c extends TableInfo {
    public c(String name, Map<String, ? extends Column> columns, Set<? extends ForeignKey> foreignKeys,
             Set<? extends Index> indices) {
        super(name, Collections.unmodifiableMap(columns), Collections.unmodifiableSet(foreignKeys),
                indices == null ? null : Collections.unmodifiableSet(indices));
    }

    public static c a(e.w.a.b database, String tableName) {
        TableInfo found = read(database.j, tableName);
        Map<String, a> columns = new HashMap<>();
        for (Column column : found.columns.values()) {
            columns.put(column.name, new a(column.name, column.type, column.notNull, column.primaryKeyPosition,
                    column.defaultValue, CREATED_FROM_DATABASE));
        }
        Set<b> foreignKeys = new HashSet<>();
        for (ForeignKey key : found.foreignKeys) {
            foreignKeys.add(new b(key.referenceTable, key.onDelete, key.onUpdate, key.columnNames, key.referenceColumnNames));
        }
        Set<d_2> indices = null;
        if (found.indices != null) {
            indices = new HashSet<>();
            for (Index index : found.indices) {
                indices.add(new d_2(index.name, index.unique, index.columns));
            }
        }
        return new c(found.name, columns, foreignKeys, indices);
    }

    public static class a extends Column {
        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            super(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static class b extends ForeignKey {
        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames,
                 List<String> referenceColumnNames) {
            super(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    public static class d_2 extends Index {
        public d_2(String name, boolean unique, List<String> columns) {
            super(name, unique, columns);
        }
    }
}
