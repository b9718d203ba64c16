// Stand-in for Room's SQLiteStatementUtil.getColumnIndexOrThrow (Room 2.7 and later), under the
// name the decompiled code gives it; the served Room (2.5) lacks it.
package checks;

import androidx.sqlite.SQLiteStatement;

public final class CursorUtil {
    private CursorUtil() {}

    /** The index of the result column with this name; throws when the statement has none. */
    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        for (int i = 0; i < statement.getColumnCount(); i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + statement.getColumnNames());
    }
}
