package stickermanager;

import android.content.Context;

import java.io.File;

/** The keyboard's own sticker folder; it is made when the keyboard starts, if missing. */
public final class StickerManager {
    public final File stickerDir;

    public StickerManager(Context context) {
        this.stickerDir = new File(context.getFilesDir(), "stickers");
        stickerDir.mkdirs();
    }
}
