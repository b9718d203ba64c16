package holder;

import model.Entry;

/** Holds the entry last handed to it. */
public final class EntryHolder {
    public Entry entry;
}
