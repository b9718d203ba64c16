/*
 * Function1 that handles a fetched clip. Every non-null clip is passed to the listener as
 * received. It is then offered through showSyreLor only when it is at most five minutes old and
 * its id differs from the one stored under the preference last_consumed_syrelor_v2.
 */
package clipboard;

import com.ixtebex.settings.AppSettings;

import id.ClipExtraction;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class RecentSyrelorHandler implements Function1 {
    public final ClipboardActionListener listener;

    public RecentSyrelorHandler(ClipboardActionListener clipboardActionListener) {
        this.listener = clipboardActionListener;
    }

    @Override
    public final Object invoke(Object obj) {
        ClipExtraction clipExtraction = (ClipExtraction) obj;
        if (clipExtraction == null) {
            return Unit.INSTANCE;
        }
        ClipboardActionListener clipboardActionListener = this.listener;
        // This runs before the age and id checks, so stale or already-used clips are still
        // recorded.
        clipboardActionListener.onClipReceived(clipExtraction);
        // Clips older than five minutes are not offered for quick paste
        if ((System.currentTimeMillis() - clipExtraction.timestamp) > 5 * 60000L) {
            return Unit.INSTANCE;
        }
        // When the preference is missing it reads as -1, so only a clip whose id is -1 is skipped
        // by this check.
        if (clipExtraction.getId() == AppSettings.instance.prefs.getLong("last_consumed_syrelor_v2", -1L)) {
            return Unit.INSTANCE;
        }
        clipboardActionListener.showSyreLor(clipExtraction);
        return Unit.INSTANCE;
    }
}
