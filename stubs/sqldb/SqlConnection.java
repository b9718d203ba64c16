// Stand-in for androidx.sqlite.SQLiteConnection (androidx.sqlite 2.5+), which the served
// androidx.sqlite 2.3.0 lacks; only WorkManager's merged dependency query names it.
package sqldb;

public interface SqlConnection {
    SqlStatement prepare(String sql);
}
