package stickerutil;

import stickermodel.Sticker;

/** The shipped sticker of a file name; its id is the name without the extension. */
public final class StickerFactory {
    private StickerFactory() {}

    public static Sticker create(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return new Sticker(dot > 0 ? fileName.substring(0, dot) : fileName, fileName);
    }
}
