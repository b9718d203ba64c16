package usage;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/** The Session table's data access; insertAdapter writes one Session on a given connection. */
public final class SessionDaoImpl {
    public final InsertAdapter insertAdapter = new InsertAdapter();

    public static final class InsertAdapter {
        public void insert(SQLiteConnection connection, Session entity) {
            SQLiteStatement statement = connection.prepare(
                    "INSERT OR REPLACE INTO `Session` (`package_name`,`date`,`duration`,`count`,`version_name`,`version_code`) VALUES (?,?,?,?,?,?)");
            try {
                statement.bindText(1, entity.packageName);
                statement.bindLong(2, entity.date.getTime());
                statement.bindLong(3, entity.duration);
                statement.bindLong(4, entity.count);
                if (entity.versionName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.versionName);
                }
                statement.bindLong(6, entity.versionCode);
                statement.step();
            } finally {
                statement.close();
            }
        }
    }
}
