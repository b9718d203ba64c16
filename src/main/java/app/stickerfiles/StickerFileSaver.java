package app.stickerfiles;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Saves a drawn sticker as a PNG named by the time it is saved ("<millis>.png") in the app's text-sticker folder. */
public final class StickerFileSaver {
    private StickerFileSaver() {}

    public static File save(Context context, Bitmap bitmap) {
        File dir = new File(context.getFilesDir(), "text_stickers");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
