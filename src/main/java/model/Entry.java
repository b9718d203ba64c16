package model;

/** One entry an EntryHolder keeps. */
public final class Entry {
}
