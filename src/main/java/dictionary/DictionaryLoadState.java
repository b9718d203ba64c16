/*
 * Models the English dictionary load as one of three states: Loading for an option,
 * LoadedWithOption pairing a loaded Dictionary with its option, and Idle. The two data classes
 * compare and hash by their fields. Idle has no equals of its own, so two Idle values are equal
 * only when they are the same object, as with INSTANCE.
 */
package dictionary;

import wordlist.Dictionary;

public interface DictionaryLoadState {

    public static final class Loading implements DictionaryLoadState {
        public final DictionaryOption option;

        public Loading(DictionaryOption option) {
            this.option = option;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }
            // Options are enum constants, so identity comparison matches equals.
            return this.option == ((Loading) other).option;
        }

        public final int hashCode() {
            return this.option.hashCode();
        }

        public final String toString() {
            return "Loading(option=" + this.option + ")";
        }
    }

    public static final class LoadedWithOption implements DictionaryLoadState {
        public final Dictionary dictionary;
        public final DictionaryOption option;

        public LoadedWithOption(Dictionary dictionary, DictionaryOption option) {
            this.dictionary = dictionary;
            this.option = option;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A null dictionary makes equals and hashCode throw NullPointerException.
            if ((other instanceof LoadedWithOption) && this.dictionary.equals(((LoadedWithOption) other).dictionary) && this.option == ((LoadedWithOption) other).option) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Standard 31-multiplier combination: dictionary hash times 31 plus option hash.
            return this.option.hashCode() + (this.dictionary.hashCode() * 31);
        }

        public final String toString() {
            // Prints as Loaded(...), not LoadedWithOption(...).
            return "Loaded(dictionary=" + this.dictionary + ", option=" + this.option + ")";
        }
    }

    public static final class Idle implements DictionaryLoadState {
        public static final Idle INSTANCE = new Idle();
    }
}
