/*
 * Describes whether a dictionary is available: Loaded wraps a Dictionary, while Unloaded and Empty
 * are singletons distinguished by identity alone.
 */
package dictionary;

import wordlist.Dictionary;

public interface DictionaryStatus {

    public static final class Loaded implements DictionaryStatus {
        public final Dictionary dictionary;

        public Loaded(Dictionary dictionary) {
            this.dictionary = dictionary;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Two Loaded states are equal when their dictionaries are equal; a null dictionary
            // throws NullPointerException here and in hashCode.
            if ((other instanceof Loaded) && this.dictionary.equals(((Loaded) other).dictionary)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // The hash is the dictionary's own hash, consistent with equals.
            return this.dictionary.hashCode();
        }

        public final String toString() {
            return "Loaded(dictionary=" + this.dictionary + ")";
        }
    }

    public static final class Unloaded implements DictionaryStatus {
        public static final Unloaded INSTANCE = new Unloaded();
    }

    public static final class Empty implements DictionaryStatus {
        public static final Empty INSTANCE = new Empty();
    }
}
