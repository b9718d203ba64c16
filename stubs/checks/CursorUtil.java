package checks;

import androidx.sqlite.SQLiteStatement;

/**
 * Room 2.7's SQLiteStatementUtil.getColumnIndexOrThrow under the name the decompiled code gives
 * it; the served Room (2.5) has no androidx.sqlite statement utilities.
 */
public final class CursorUtil {
    private CursorUtil() {}

    public static int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist");
    }
}
