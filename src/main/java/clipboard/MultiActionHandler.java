/*
 * Two callbacks behind one Function1, chosen by type. Type 0 accepts a possibly null clip, stamps
 * it with the current time when its timestamp is unset, and passes it to the listener as received
 * and as shown. Any other type rebuilds a FontRequest with its first field cleared and returns the
 * value that a FontResolver resolves for it.
 */
package clipboard;

import id.ClipExtraction;

import kotlin.jvm.functions.Function1;

import fonts.AiSuggestion;
import fonts.FontRequest;
import fonts.FontResolver;

import kotlin.Unit;

public final class MultiActionHandler implements Function1 {
    public final int type;
    public final Object target;

    public MultiActionHandler(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ClipboardActionListener clipboardActionListener = (ClipboardActionListener) this.target;
                ClipExtraction clipExtraction = (ClipExtraction) obj;
                // A null clip is a normal case and does nothing.
                if (clipExtraction == null) {
                    return Unit.INSTANCE;
                }
                // A timestamp of -1 is replaced with the current time, so listeners never see -1
                // from this path.
                if (clipExtraction.timestamp == -1) {
                    clipExtraction = ClipExtraction.copy(clipExtraction, null, System.currentTimeMillis(), null, 29);
                }
                // The clip is recorded as received before showSyreLor runs, and both receive the
                // same stamped copy.
                clipboardActionListener.onClipReceived(clipExtraction);
                clipboardActionListener.showSyreLor(clipExtraction);
                return Unit.INSTANCE;
            default:
                FontResolver fontResolver = (FontResolver) this.target;
                FontRequest fontRequest = (FontRequest) obj;
                AiSuggestion aiSuggestion = fontRequest.suggestion;
                int style = fontRequest.style;
                int synthesis = fontRequest.synthesis;
                Object cacheKey = fontRequest.cacheKey;
                // Only the first constructor field is cleared. Suggestion, style, synthesis and
                // cache key are copied unchanged.
                return fontResolver.resolve(new FontRequest(null, aiSuggestion, style, synthesis, cacheKey)).getValue();
        }
    }
}
