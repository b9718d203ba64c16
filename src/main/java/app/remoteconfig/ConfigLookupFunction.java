/*
 * Function whose type picks one of two jobs; any Throwable is rethrown unchanged, without being
 * wrapped. Type 0 reads the whole response text and pairs it with the repository's parse result,
 * which may be null, so the success handler gets both the raw and the parsed form. Any other type
 * treats the owner as a work spec id and reports whether none of its prerequisites has a state
 * other than 2.
 */
package app.remoteconfig;

import com.ixtebex.remoteconfig.RemoteConfigData;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Pair;
import stream.ResponseSource;

public final class ConfigLookupFunction implements Function1 {
    public final Object owner;
    public final int type;

    public ConfigLookupFunction(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0: {
                    RemoteConfigRepository remoteConfigRepository = (RemoteConfigRepository) this.owner;
                    String str = ((ResponseSource) obj).readText();
                    // A parse failure gives null here rather than an exception, and the pair still
                    // carries the raw text.
                    RemoteConfigData data = remoteConfigRepository.getConfig(str);
                    return new Pair<>(str, data);
                }
                default: {
                    String workSpecId = (String) this.owner;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    boolean result;
                    try {
                        statement.bindText(1, workSpecId);
                        // COUNT(*)=0 yields 1 when no matching row exists. For example, two
                        // prerequisites with a state other than 2 give a count of 2, the query
                        // returns 0, and the result is false. If no row is stepped, the result is
                        // also false.
                        result = statement.step() && (int) statement.getLong(0) != 0;
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        statement.close();
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates without a
        // checked declaration.
        throw (T) thrown;
    }
}
