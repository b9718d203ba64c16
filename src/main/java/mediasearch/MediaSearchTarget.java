package mediasearch;

/** A screen whose search button the media search opens from (the emoji screen's owner). */
public interface MediaSearchTarget {
}
