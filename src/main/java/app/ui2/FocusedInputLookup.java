/*
 * Runs one of two actions chosen by kind. Kind 0 stores f2.i_2.a's result for the node in extra
 * into ref.x of the target holder, for the caller to read afterwards. Any other kind removes a
 * photo theme's id from a fragment's downloaded ids and tells the fragment to refresh. The
 * constructor takes target before kind.
 */
package app.ui2;

import com.ixtebex.themes.PhotoTheme;
import com.ixtebex.themes.Theme;

import app.ui2.r0_2;

public final class FocusedInputLookup implements nu.a_2 {

    public final int kind;
    public final Object target;
    public final Object extra;

    public FocusedInputLookup(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((ou.x_2) this.target).x = f2.i_2.a((r0_2) this.extra, d2.j0_2.a_5);
                return zt.e0_2.a;
            default:
                app.theme.select.ThemeSelectFragment fragment = (app.theme.select.ThemeSelectFragment) this.target;
                Object result = extra;
                Theme item = (Theme) result;
                // extra must be a PhotoTheme; any other Theme fails the cast.
                fragment.downloadedPhotoThemeIds.remove(((PhotoTheme) item).themeId);
                fragment.notifyPhotoThemesChanged();
                return zt.e0_2.a;
        }
    }
}
