package tips;

import android.content.Context;

/** The keyboard's tips; the input view asks the service for it. */
public final class TipsController {
    public final Context context;

    public TipsController(Context context) {
        this.context = context;
    }
}
