/*
 * Media item for a received sticker, identified by its file path, timestamp and size. createSender
 * hands sending to ReceivedStickerSender. onSent adds a hash of the path to the hidden sticker set
 * and saves the whole set as JSON in preferences. Every instance is sendable and has zero
 * duration, no headers and a fixed source name.
 */
package app.stickers.received;

import android.net.Uri;

import com.ixtebex.media.senders.MediaSender;
import com.ixtebex.settings.AppSettings;

import java.io.File;
import java.util.HashSet;
import java.util.Map;

import app.config.HiddenStickerStore;
import media.MediaItem;
import mediasending.MediaSenderTask;
import prefs.PrefUtils;
import utils.AccessibilityUtils;
import utils.JsonHelper;

public final class ReceivedStickerItem extends MediaItem {
    public final String filePath;
    public final boolean inline;
    public final boolean recent;
    public final boolean sendable;
    public final long size;
    public final String sourceName;
    public final long timestamp;

    public ReceivedStickerItem(String str, long j, long j2, boolean z, boolean z2) {
        this.filePath = str;
        this.timestamp = j;
        this.size = j2;
        this.sourceName = "whatsapp";
        this.recent = z;
        this.inline = z2;
        this.sendable = true;
    }

    @Override
    public final MediaSenderTask<ReceivedStickerItem> createSender(MediaSender.Options options) {
        return new ReceivedStickerSender(this, options);
    }

    @Override
    public final boolean isSendable() {
        return this.sendable;
    }

    @Override
    public final void onSent() {
        HiddenStickerStore instance = (HiddenStickerStore) HiddenStickerStore.lazyInstance.getValue();
        HashSet<String> hashSet = instance.hiddenStickers;
        // The hash is stored rather than the raw path. Adding a hash that is already present
        // leaves the set unchanged, but the full set is still rewritten to preferences on each
        // call.
        hashSet.add(ReceivedStickerUtils.hashOf(this.filePath));
        AppSettings settings = AppSettings.INSTANCE;
        String json = JsonHelper.gson.toJson(hashSet, JsonHelper.stringSetType);
        PrefUtils.putString(settings.preferences, "hidden_stickers", json);
    }

    @Override
    public final String getSourceName() {
        return this.sourceName;
    }

    @Override
    public final long getDuration() {
        return 0L;
    }

    @Override
    public final String getFilePath() {
        return this.filePath;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final Uri getUri() {
        Uri it;
        // With scoped storage the path field is parsed as a URI string; otherwise it is treated as
        // a plain file path and wrapped in a file URI.
        if (AccessibilityUtils.isScopedStorage()) {
            it = Uri.parse(this.filePath);
        } else {
            it = Uri.fromFile(new File(this.filePath));
        }
        return it;
    }

    @Override
    public final String getPath() {
        return this.filePath;
    }

    @Override
    public final boolean isInline() {
        return this.inline;
    }

    @Override
    public final boolean isRecent() {
        return this.recent;
    }
}
