/*
 * Runs one of two actions chosen by kind. Kind 0 builds a BorderPainterNode's outline from the
 * scope's size and layout direction and leaves it in cachedOutline for BorderPainterNode.c to
 * take. Any other kind passes a wrapped action for the UUID to the holder's c.p and then calls
 * i9.u_2.b with three holder fields.
 */
package app.ui2;

import java.util.UUID;

public final class LayoutUpdateAction implements nu.a_2 {

    public final int kind;
    public final Object target;
    public final Object extra;

    public LayoutUpdateAction(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                BorderPainterNode node = (BorderPainterNode) this.target;
                f2.i0_2 scope = (f2.i0_2) this.extra;
                // The scope is passed as the third argument alongside its own size and direction.
                m1.o0_2 source = node.borderBrush.a(scope.r(), scope.getLayoutDirection(), scope);
                node.cachedOutline = source;
                return zt.e0_2.a;
            default:
                i9.b1_2 holder = (i9.b1_2) this.target;
                UUID uuid = (UUID) this.extra;
                i8.s_2 channel = holder.c;
                channel.getClass();
                dc.a_2 action = new dc.a_2(holder, 1, uuid);
                channel.p(new di.u_2(1, action));
                i9.u_2.b(holder.b, holder.c, holder.e);
                return zt.e0_2.a;
        }
    }
}
