/*
 * Reacts to a change of focus state on the node held in this.y. It acts only when node.M is true
 * and the focused flag actually differs between the old and new state. On a change it notifies the
 * listener, then on gain starts work and keeps a container handle, or on loss releases that
 * handle. It then emits focus interactions so that node.R holds at most one unreleased focus.
 */
package app.ui2;

import app.ui2.e_2;
import app.ui2.r0_2;
import app.ui2.t0_2;
import app.ui2.u0_2;

public final class FocusChangeHandler extends ou.i_2 implements nu.p_2 {
    public FocusChangeHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object m(Object p1, Object p2) {
        k1.y_2 previousState = (k1.y_2) p1;
        k1.y_2 newState = (k1.y_2) p2;
        r0_2 node = (r0_2) this.y;
        if (node.M) {
            boolean isTextFieldFocused = newState.isFocused();
            // Receiving the same focused value again does nothing, so repeated notifications cause
            // no duplicate work.
            if (isTextFieldFocused != previousState.isFocused()) {
                e_2 listener = node.Q;
                if (listener != null) {
                    listener.b(isTextFieldFocused);
                }
                if (isTextFieldFocused) {
                    fv.f_2.f(node.l1(), null, null, new t0_2(node, null), 3);
                    ou.x_2 ref = new ou.x_2<>();
                    // FocusedInputLookup kind 0 writes its lookup into ref.x. The b() result is
                    // kept in node.S so that losing focus can call a() on it.
                    f2.o1_2.a(node, new FocusedInputLookup(ref, 0, node));
                    d2.i0_2 container = (d2.i0_2) ref.x;
                    node.S = container != null ? container.b() : null;
                    f2.d1_2 coordinator = node.T;
                    // The session receives node.T only when T exists and its a1().M flag is set.
                    if (coordinator != null && coordinator.a1().M) {
                        u0_2 sessionIfNotActive = node.D1();
                        if (sessionIfNotActive != null) {
                            sessionIfNotActive.z1(node.T);
                        }
                    }
                } else {
                    // The handle taken on gain is released and cleared, and the session receives
                    // null in place of the coordinator.
                    d2.i0_2.a_2 handle = node.S;
                    if (handle != null) {
                        handle.a();
                    }
                    node.S = null;
                    u0_2 sessionIfNotActive = node.D1();
                    if (sessionIfNotActive != null) {
                        sessionIfNotActive.z1(null);
                    }
                }
                f2.k_2.f(node).R();
                f0.i_2 interactionSource = node.P;
                if (interactionSource != null) {
                    f0.d_2 focus = node.R;
                    // A focus left over from an earlier gain is ended with f0.e_2 before a new
                    // f0.d_2 is emitted and stored.
                    if (isTextFieldFocused) {
                        if (focus != null) {
                            node.C1(interactionSource, new f0.e_2(focus));
                            node.R = null;
                        }
                        f0.d_2 newFocus = new f0.d_2();
                        node.C1(interactionSource, newFocus);
                        node.R = newFocus;
                    } else if (focus != null) {
                        node.C1(interactionSource, new f0.e_2(focus));
                        node.R = null;
                    }
                }
            }
        }
        return zt.e0_2.a;
    }
}
