package app.settings2;

import com.ixtebex.settings.ui.BottomSpaceBaseSettingsItemView;

import app.viewmodel.LayoutBlock;

/**
 * Reports the bottom-space item's settings name through layoutBlock. The name is read when
 * invoked, not at construction.
 */
public final class BottomSpaceNameNotifier implements nu.a_2 {
    public final LayoutBlock layoutBlock;
    public final BottomSpaceBaseSettingsItemView view;

    public BottomSpaceNameNotifier(
      LayoutBlock layoutBlock,
      BottomSpaceBaseSettingsItemView view
    ) {
        this.layoutBlock = layoutBlock;
        this.view = view;
    }

    @Override
    public final Object a() {
        String key = this.view.getSettingsName();
        this.layoutBlock.b(key);

        return zt.e0_2.a;
    }
}
