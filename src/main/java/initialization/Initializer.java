package initialization;

import android.content.Context;

import analytics.InstallAnalytics;

import com.ixtebex.promoteditem.PromotedItemRepository;
import com.ixtebex.stickers.common.StickerRepository;

/**
 * Sets up the app's stores when the setup wizard starts: the sticker folder and the promoted items;
 * and runs the install analytics sync, which the other wizard's start
 * (app.setup.SetupCallbacks.onClose) calls in this place.
 */
public final class Initializer {
    private Initializer() {}

    public static void init(Context context) {
        StickerRepository.init(context);
        PromotedItemRepository.init(context);
        InstallAnalytics.INSTANCE.sync(context);
    }
}
