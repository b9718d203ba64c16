// Stand-in for the licences library's entry (one library of the licences list) under the name the
// decompiled code gives it: licenses.HandwritingCallback (kind 0) collects entries into the list.
// The licences screen that reads them is not in the build yet.
package librarymodel;

public class StickerItem {
}
