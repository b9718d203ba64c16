/*
 * Declares the status reported to fetch callbacks: SUCCESS after a config is stored, FAILED for a
 * bad URL, an HTTP error or an unparsable body, and SKIPPED while a fetch is already running.
 */
package app.remoteconfig;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface RemoteConfigSource {

    enum FetchStatus {
        SUCCESS,
        FAILED,
        SKIPPED;

        private static final EnumEntries<FetchStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<FetchStatus> getEntries() {
            return $ENTRIES;
        }
    }
}
