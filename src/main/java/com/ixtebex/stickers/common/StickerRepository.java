package com.ixtebex.stickers.common;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaPageController;
import media.MediaTab;
import stickerload.StickerLoader;
import stickerload.StickerLoaderConfig;

/**
 * The stickers the keyboard offers, as the loader found them at its last refresh. When they
 * changed while the media page shows a sticker tab, that tab is shown again with the new ones.
 */
public final class StickerRepository {
    private final StickerLoader loader;
    private final MediaPageController mediaPanel;
    private List<File> stickers = new ArrayList<>();

    public StickerRepository(Context context, StickerLoader loader, MediaPageController mediaPanel) {
        this.loader = loader;
        this.mediaPanel = mediaPanel;
    }

    /** Makes the folder the loader reads stickers from. */
    public static void init(Context context) {
        new StickerLoaderConfig(context).stickerDir.mkdirs();
    }

    public void refresh() {
        List<File> found = new ArrayList<>(loader.getStickers());
        if (found.equals(stickers)) {
            return;
        }
        stickers = found;
        MediaTab tab = mediaPanel.currentTab;
        if (tab instanceof MediaTab.Sticker) {
            mediaPanel.show(tab);
        }
    }

    public List<File> getStickers() {
        return stickers;
    }
}
