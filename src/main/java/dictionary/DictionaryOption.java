/*
 * Enumerates the selectable English dictionary options, each holding a numeric config value; PROD
 * with value 0 is the only constant. Companion.current reads the "english_dict_option" setting
 * from the entry list and returns it if isSupported, else PROD.
 */
package dictionary;

import config.ConfigOption;
import config.OptionReader;

import enumfactory.EnumEntriesFactory;

import enums.EnumEntries;

import helpers.ColorSpaceErrorUtils;

public enum DictionaryOption implements ConfigOption<Long> {
    PROD(0);
    
    public static final Companion Companion;
    private static final EnumEntries<DictionaryOption> ENTRIES;
    private final long value;

    public static EnumEntries<DictionaryOption> getEntries() {
        return ENTRIES;
    }

    static {
        Companion = new Companion();
        // ENTRIES is built once from values() when the class loads and backs the lookup in
        // current.
        ENTRIES = EnumEntriesFactory.entriesOf(values());
    }

    private DictionaryOption(long value) {
        this.value = value;
    }

    public static final DictionaryOption getCurrentEnglishDictionaryOption() {
        return Companion.current();
    }

    @Override
    public Long getValue() {
        return Long.valueOf(this.value);
    }

    /**
     * The description is the constant's name, for example "PROD".
     */
    public String getOptionDescription() {
        return name();
    }

    public final boolean isSupported() {
        // Only ordinal 0 is supported; any other ordinal is reported as an unhandled case and
        // returns false.
        switch (ordinal()) {
            case 0:
                return true;
            default:
                ColorSpaceErrorUtils.reportUnhandledCase();
                return false;
        }
    }

    public static final class Companion {
        /** Reads the configured option, falling back to {@link #PROD} when it is not supported. */
        public static DictionaryOption current() {
            DictionaryOption option = (DictionaryOption) OptionReader.read("english_dict_option", DictionaryOption.getEntries());
            if (option.isSupported()) {
                return option;
            }
            return DictionaryOption.PROD;
        }
    }
}
