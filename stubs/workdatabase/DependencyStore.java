// Stand-in for WorkManager 2.10's DependencyDao_Impl with its Room insert adapter on an
// androidx.sqlite connection; the served WorkManager (2.9.1; 2.10.0 is the newest served, on Room
// 2.6) has neither.
package workdatabase;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.Dependency;

public final class DependencyStore {
    public final InsertAdapter insertAdapter;

    public DependencyStore(InsertAdapter insertAdapter) {
        this.insertAdapter = insertAdapter;
    }

    public interface InsertAdapter {
        void insert(SQLiteConnection connection, Dependency record);
    }
}
