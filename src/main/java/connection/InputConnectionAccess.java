package connection;

/** Reading the editor's text around the cursor, for those who only read it. */
public interface InputConnectionAccess {
    CharSequence getTextBeforeCursor(int length, int flags);

    CharSequence getTextAfterCursor(int length, int flags);
}
