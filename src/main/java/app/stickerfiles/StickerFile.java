package app.stickerfiles;

import java.io.File;

/** A sticker saved as a file to be sent: its file, whether it moves, its id (the file's number) and whether the user made it. */
public final class StickerFile {
    public final File file;
    public final boolean isAnimated;
    public final long id;
    public final boolean isCustom;

    public StickerFile(File file, boolean isAnimated, long id, boolean isCustom) {
        this.file = file;
        this.isAnimated = isAnimated;
        this.id = id;
        this.isCustom = isCustom;
    }
}
