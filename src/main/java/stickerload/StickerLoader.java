package stickerload;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sticker files on the device, newest first, as found in the configured folder at the last
 * refresh (each keyboard start).
 */
public final class StickerLoader {
    private final StickerLoaderConfig config;
    private List<File> stickers = Collections.emptyList();

    public StickerLoader(StickerLoaderConfig config) {
        this.config = config;
    }

    public void refresh() {
        File[] files = config.stickerDir.listFiles(File::isFile);
        List<File> found = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        stickers = found;
    }

    public List<File> getStickers() {
        return stickers;
    }
}
