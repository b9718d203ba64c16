package id;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One clip: its text, when it was copied, the shortcut the user gave it (lowercase, or null), what
 * it holds, and whether the copying app marked it sensitive. An image clip's text is the path of its
 * copy in the app's files and uri the address it was copied from (null for text clips).
 */
public final class ClipExtraction {
    public final String text;
    public final long timestamp;
    public final String shortcut;
    public final TextExtractionMode type;
    public final Boolean isSensitive;
    public final String uri;
    /** The name shown above the clip's text: the shortcut the user gave it. */
    public final String label;
    /** Where the clip came from: an image clip's address (uri), null for text. */
    public final String source;

    public ClipExtraction(String text, long timestamp, String shortcut, TextExtractionMode type, Boolean isSensitive) {
        this(text, timestamp, shortcut, type, isSensitive, null);
    }

    public ClipExtraction(String text, long timestamp, String shortcut, TextExtractionMode type, Boolean isSensitive, String uri) {
        this.text = text;
        this.timestamp = timestamp;
        this.shortcut = shortcut;
        this.type = type;
        this.isSensitive = isSensitive;
        this.uri = uri;
        this.label = shortcut;
        this.source = uri;
    }

    /**
     * A clip made now from a part of another (text, the other's source); Kotlin's default-argument
     * form, where bit 4 of mask leaves the shortcut out.
     */
    public ClipExtraction(String text, String source, String shortcut, TextExtractionMode type, Boolean isSensitive, int mask,
            DefaultConstructorMarker marker) {
        this(text, System.currentTimeMillis(), (mask & 4) != 0 ? null : shortcut, type, isSensitive, source);
    }

    public TextExtractionMode getType() {
        return type;
    }

    /** Tells one copy apart from another (the quick paste strip keeps the last one used): when it was copied. */
    public long getId() {
        return timestamp;
    }

    /** An image clip: its text is the path of its copy. */
    public boolean isMedia() {
        return uri != null;
    }

    public boolean isPlainText() {
        return type == TextExtractionMode.TEXT;
    }

    /** Tells one image apart from another kept under the same path. */
    public String getCacheKey() {
        return text + "@" + timestamp;
    }

    /**
     * A copy with text, timestamp and shortcut replaced; a set bit in mask (1 text, 2 timestamp,
     * 4 shortcut) keeps the clip's own value instead.
     */
    public static ClipExtraction copy(ClipExtraction clip, String text, long timestamp, String shortcut, int mask) {
        return new ClipExtraction((mask & 1) != 0 ? clip.text : text, (mask & 2) != 0 ? clip.timestamp : timestamp,
                (mask & 4) != 0 ? clip.shortcut : shortcut, clip.type, clip.isSensitive, clip.uri);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipExtraction)) {
            return false;
        }
        ClipExtraction clip = (ClipExtraction) other;
        return timestamp == clip.timestamp && Objects.equals(text, clip.text) && Objects.equals(shortcut, clip.shortcut)
                && type == clip.type && Objects.equals(isSensitive, clip.isSensitive) && Objects.equals(uri, clip.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, timestamp, shortcut, type, isSensitive, uri);
    }

    @Override
    public String toString() {
        return "ClipExtraction(text=" + text + ", timestamp=" + timestamp + ", shortcut=" + shortcut + ", type=" + type
                + ", isSensitive=" + isSensitive + ", uri=" + uri + ")";
    }
}
