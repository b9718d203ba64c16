package stickerload;

import android.content.Context;

import java.io.File;

/** Where the sticker loader finds the stickers on the device. */
public final class StickerLoaderConfig {
    public final File stickerDir;

    public StickerLoaderConfig(Context context) {
        this.stickerDir = new File(context.getFilesDir(), "stickers");
    }
}
