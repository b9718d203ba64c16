package app.remoteconfig;

import enums.EnumEntries;
import enumsupport.EnumEntriesFactory;

public interface RemoteConfigSource {

    /**
     * SKIPPED is reported when a fetch is already in progress.
     */
    enum FetchStatus {
        SUCCESS,
        FAILED,
        SKIPPED;

        private static final EnumEntries<FetchStatus> $ENTRIES = EnumEntriesFactory.of(values());

        public static EnumEntries<FetchStatus> getEntries() {
            return $ENTRIES;
        }
    }
}
