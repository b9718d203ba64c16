package emojipacks;

import android.content.Context;

import com.ixtebex.stickers.common.StickerRepository;

/** The emoji packs the keyboard offers beside its stickers, from the sticker repository. */
public final class EmojiPacks {
    public final Context context;
    public final StickerRepository stickerRepository;

    public EmojiPacks(Context context, StickerRepository stickerRepository) {
        this.context = context;
        this.stickerRepository = stickerRepository;
    }
}
