/*
 * Keeps one child delegate node in sync with a text field's settings and tracks a second node,
 * taken from the current source, in attachedNode. The source is pendingSession while isActive and
 * inputValue otherwise. updateDelegate stores new settings, attaches again when activity or the
 * inactive input changes, and forwards everything to delegate. I0 does the same after the session
 * provider changes. p1 attaches and creates delegate once, r1 releases the recorded node, and s1
 * pushes a changed direction. isRtl stores isLayoutLtr's result.
 */
package app.ui2;

import app.ui2.b2_2;
import app.ui2.c2_2;
import app.ui2.e2_2;

public final class TextFieldDecoratorNode extends f2.m_2 implements f2.h_2, f2.n1_2 {

    public b2_2 inputValue;
    public b2_2 pendingSession;
    public c2_2 currentSession;
    public e0.k_2 selectionState;
    public e0.b1_2 orientation;
    public e0.c2_2 textInputState;
    public f0.i_2 cursorState;
    public boolean isRtl;
    public boolean isActive;
    public boolean isSingleLine;
    public f2.j attachedNode;
    public e0.y1_2 delegate;

    /**
     * With no recorded node, an active field first hands PreferenceUpdater kind 0 to f2.o1_2.a so
     * pendingSession can be refreshed before it is read. The source's o() node is then passed to
     * z1 and recorded. A node that is already recorded is passed to z1 again under the same check
     * but is not recorded twice.
     */
    public final void attachDelegate() {
        f2.j current = this.attachedNode;
        if (current == null) {
            if (this.isActive) {
                f2.o1_2.a(this, new PreferenceUpdater(0, this));
            }
            b2_2 source;
            if (this.isActive) {
                source = this.pendingSession;
            } else {
                source = this.inputValue;
            }
            if (source != null) {
                f2.j candidate = source.o();
                // A candidate whose o().M is already true is neither passed to z1 nor recorded, so
                // attachedNode stays null.
                if (!candidate.o().M) {
                    z1(candidate);
                    this.attachedNode = candidate;
                    return;
                }
            }
        } else if (!current.o().M) {
            z1(current);
        }
    }

    public final boolean isLayoutLtr() {
        a3.r_2 ltr = a3.r_2.Ltr;
        // The layout direction is read only while M is true; otherwise Ltr is assumed. The result
        // is false only for Rtl with a non-Vertical orientation, so Rtl with Vertical still gives
        // true.
        a3.r_2 layoutDirection = this.M ? f2.k_2.f(this).X : ltr;
        e0.b1_2 source = this.orientation;
        return layoutDirection != a3.r_2.Rtl || source == e0.b1_2.Vertical;
    }

    public final void updateDelegate(b2_2 source, e0.k_2 selection, e0.b1_2 interaction, e0.c2_2 textInput, f0.i_2 cursor, boolean active, boolean singleLine) {
        this.textInputState = textInput;
        this.orientation = interaction;
        boolean activeChanged = this.isActive != active;
        if (activeChanged) {
            this.isActive = active;
        }
        boolean inputChanged = !ou.j.a(this.inputValue, source);
        if (inputChanged) {
            this.inputValue = source;
        }
        // Attaches again when activity flips, or when the input changed while inactive. While
        // active the source is pendingSession, so a new inputValue alone, such as active staying
        // true with a different source, triggers no re-attach.
        if (activeChanged || (inputChanged && !active)) {
            f2.j current = this.attachedNode;
            if (current != null) {
                A1(current);
            }
            this.attachedNode = null;
            attachDelegate();
        }
        this.isSingleLine = singleLine;
        this.selectionState = selection;
        this.cursorState = cursor;
        // Computed after orientation is stored, because isLayoutLtr reads orientation.
        this.isRtl = isLayoutLtr();
        e0.y1_2 node = this.delegate;
        if (node != null) {
            b2_2 provider;
            if (this.isActive) {
                provider = this.pendingSession;
            } else {
                provider = this.inputValue;
            }
            node.G1(provider, selection, interaction, textInput, cursor, singleLine, this.isRtl);
        }
    }

    @Override
    public final void I0() {
        c2_2 provider = (c2_2) f2.i_2.a(this, e2_2.a);
        // Only a change of provider triggers work: the recorded node is released and attached
        // again from the current source, and delegate receives every current setting.
        if (!ou.j.a(provider, this.currentSession)) {
            this.currentSession = provider;
            // Cleared so no session from the old provider survives into the re-attach.
            this.pendingSession = null;
            f2.j current = this.attachedNode;
            if (current != null) {
                A1(current);
            }
            this.attachedNode = null;
            attachDelegate();
            e0.y1_2 node = this.delegate;
            if (node != null) {
                e0.c2_2 textInput = this.textInputState;
                e0.b1_2 interaction = this.orientation;
                b2_2 source;
                if (this.isActive) {
                    source = this.pendingSession;
                } else {
                    source = this.inputValue;
                }
                node.G1(source, this.selectionState, interaction, textInput, this.cursorState, this.isSingleLine, this.isRtl);
            }
        }
    }

    @Override
    public final boolean m1() {
        return false;
    }

    @Override
    public final void p1() {
        // The direction is computed before delegate is built so its initial value is current;
        // delegate is created only once and reused by later calls.
        this.isRtl = isLayoutLtr();
        attachDelegate();
        if (this.delegate == null) {
            e0.c2_2 textInput = this.textInputState;
            b2_2 source;
            if (this.isActive) {
                source = this.pendingSession;
            } else {
                source = this.inputValue;
            }
            e0.k_2 selection = this.selectionState;
            e0.b1_2 interaction = this.orientation;
            boolean singleLine = this.isSingleLine;
            boolean rtl = this.isRtl;
            f0.i_2 cursor = this.cursorState;
            e0.y1_2 node = new e0.y1_2(source, selection, interaction, textInput, cursor, singleLine, rtl);
            z1(node);
            this.delegate = node;
        }
    }

    @Override
    public final void r1() {
        // attachedNode is kept, so a later attachDelegate passes this same node to z1 again
        // instead of taking a new one from the source.
        f2.j current = this.attachedNode;
        if (current != null) {
            A1(current);
        }
    }

    @Override
    public final void s1() {
        boolean layoutLtr = isLayoutLtr();
        // Only a changed direction triggers updateDelegate. isRtl is set first, and the other
        // arguments are the stored values, so updateDelegate sees no activity or input change and
        // does not re-attach.
        if (this.isRtl != layoutLtr) {
            this.isRtl = layoutLtr;
            e0.c2_2 textInput = this.textInputState;
            e0.b1_2 interaction = this.orientation;
            boolean active = this.isActive;
            b2_2 source;
            if (active) {
                source = this.pendingSession;
            } else {
                source = this.inputValue;
            }
            boolean singleLine = this.isSingleLine;
            updateDelegate(source, this.selectionState, interaction, textInput, this.cursorState, active, singleLine);
        }
    }
}
