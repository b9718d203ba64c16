/*
 * Replays Preconditions.TopViewSection with the stored items, controller and modifier. m casts p0
 * to the scope type, ORs 1 into the saved flags, passes them through e1.c_2.g and returns e0_2.a.
 */
package app.features;

import com.ixtebex.topview.TopSectionController;

import nu.p_2;

import s0.l_2;

import zt.e0_2;

public final class TopViewContent implements p_2 {
    public final zu.b items;
    public final TopSectionController controller;
    public final f1.h_2 modifier;
    public final int changed;

    public TopViewContent(zu.b bVar, TopSectionController topSectionController, f1.h_2 modifier, int i) {
        this.items = bVar;
        this.controller = topSectionController;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object m(Object p0, Object p1) {
        l_2 scope = (l_2) p0;
        int changedFlags = e1.c_2.g(this.changed | 1);
        Preconditions.TopViewSection(this.items, this.controller, this.modifier, scope, changedFlags);
        return e0_2.a;
    }
}
