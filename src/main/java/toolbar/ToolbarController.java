package toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * The toolbar of the top section. When toolbars are enabled, refresh has the views that show it
 * draw it again for the keyboard now shown.
 */
public final class ToolbarController {
    public static boolean enabled;
    public final List<Runnable> refreshListeners = new ArrayList<>();

    public final void refresh() {
        for (Runnable listener : this.refreshListeners) {
            listener.run();
        }
    }
}
