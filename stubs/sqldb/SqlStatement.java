// Stand-in for androidx.sqlite.SQLiteStatement (androidx.sqlite 2.5+), which the served
// androidx.sqlite 2.3.0 lacks.
package sqldb;

public interface SqlStatement extends AutoCloseable {
    void bindText(int index, String value);

    boolean step();

    long getLong(int index);

    @Override
    void close();
}
