package id;

/** What a clip holds: the text as copied or typed into the clipboard dialog. */
public enum TextExtractionMode {
    TEXT
}
