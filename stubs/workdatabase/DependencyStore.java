// Stand-in for WorkManager 2.10's DependencyDao_Impl with its Room insert adapter on an
// androidx.sqlite connection; the served WorkManager 2.9.1 has neither.
package workdatabase;

import sqldb.SqlConnection;

public final class DependencyStore {
    public final InsertAdapter insertAdapter;

    public DependencyStore(InsertAdapter insertAdapter) {
        this.insertAdapter = insertAdapter;
    }

    public interface InsertAdapter {
        void insert(SqlConnection connection, DependencyRecord record);
    }
}
