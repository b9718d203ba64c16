/*
 * Callback that takes no arguments. Each time it is invoked, it reads the bottom-space item's
 * settings name, passes that name to layoutBlock and returns Unit.INSTANCE.
 */
package app.settings2;

import com.ixtebex.settings.ui.BottomSpaceBaseSettingsItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomSpaceNameNotifier implements Function0<Unit> {
    public final Function1 layoutBlock;
    public final BottomSpaceBaseSettingsItemView view;

    public BottomSpaceNameNotifier(
      Function1 layoutBlock,
      BottomSpaceBaseSettingsItemView view
    ) {
        this.layoutBlock = layoutBlock;
        this.view = view;
    }

    @Override
    public final Unit invoke() {
        // The name is read from the view on every call, so a later change of the view's settings
        // name is picked up.
        String key = this.view.getSettingsName();
        this.layoutBlock.invoke(key);

        return Unit.INSTANCE;
    }
}
