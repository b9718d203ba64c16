package app.syrelor;

import nu.Function0;
import nu.Function2;

import zt.Unit;

/**
 * Restart lambda that recomposes iconButton with the stored arguments. The changed value is
 * rebuilt here, not taken from the constructor.
 */
public final class IconButtonContent implements Function2 {

    public final int iconRes;
    public final Function0 onClick;
    public final float padding;
    public final float size;

    public IconButtonContent(int iconRes, float size, float padding, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.size = size;
        this.padding = padding;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s0.l_2 composer = (s0.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int g = e1.c_2.g(433);
        SyreLorViews.iconButton(this.iconRes, this.size, this.padding, this.onClick, composer, g);
        return Unit.INSTANCE;
    }
}
