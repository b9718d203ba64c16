/*
 * Each call casts the target to the type its kind expects, so kind and target must be paired at
 * construction.
 */
package app.home;

import com.ixtebex.home.HomeActivity;
import com.ixtebex.topview.TopSectionController;

import app.settings2.SettingItem;

import kotlin.Unit;

/**
 * Function with two behaviours chosen by {@code kind}: telling whether the home
 * screen may handle the request, or refreshing the top section.
 */
public final class TopViewStateFunction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public TopViewStateFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SettingItem settingItem;
                HomeActivity activity = (HomeActivity)this.target;
                boolean allowed = true;
                // The result is false only on page 2 with a setting item not in its default state;
                // on any other page, or with no setting item, it is true.
                if (activity.binding.viewPager.getCurrentItem() == 2) {
                    settingItem = activity.getSettingItem();
                    if (settingItem != null && !settingItem.isDefault()) {
                        allowed = false;
                    }
                }

                return allowed;
            }

            default:
                ((TopSectionController)this.target).refresh(true);
                return Unit.INSTANCE;
        }
    }
}
