/*
 * Clickable node that follows one pressed pointer from down to release. A down on the main pass is
 * consumed and stored in dragState. A later main pass where sc_2.b holds for every change consumes
 * the first change, finishes the press interaction and calls onClick. The press is abandoned when
 * a change is consumed, when sc_2.g returns true for it against bounds widened to the minimum
 * touch size, or when a different change is consumed on the final pass. Keyboard clicks fire only
 * on key up.
 */
package app.ui2;

import android.view.KeyEvent;

import com.google.android.gms.internal.measurement.sc_2;

import dimensions.DimensionKeys;

import java.util.Collection;
import java.util.List;

public final class SelectableTouchNode extends ClickableNodeBase {
    /**
     * The change that started the current press, or null when no press is tracked. Every abandon
     * path clears it and calls onPointerStateReset.
     */
    public pointer.PointerChange dragState;

    public SelectableTouchNode(interaction.InteractionSource relationInfo0, IndicationFactory fontSettingInfo0, boolean enabled,
            semantics.NodeRole SemanticsPropertyReceiver0, functions.Action onClick) {
        super(relationInfo0, fontSettingInfo0, enabled, SemanticsPropertyReceiver0, onClick);
    }

    public SelectableTouchNode() {
        // always throws: unboxing the null Boolean fails before the node is built
        this(null, null, (Boolean) null, null, null);
    }

    @Override
    public final pointer.PointerInputNode pointerInputNode() {
        return null;
    }

    @Override
    public final boolean onClickKeyDown(KeyEvent keyEvent0) {
        // Key down is never handled here, so a key click runs onClick only from key up.
        return false;
    }

    @Override
    public final void onClickKeyUp(KeyEvent keyEvent0) {
        onClick.invoke();
    }

    @Override
    public final void onCancelPointerInput() {
        super.onCancelPointerInput();
        // The reset runs only when a press was tracked, so repeated cancels do nothing extra.
        if (dragState != null) {
            dragState = null;
            onPointerStateReset();
        }
    }

    @Override
    public final void onPointerEvent(pointer.PointerEvent event, pointer.PointerPass pass, long bounds) {
        // The base class sees every event first.
        super.onPointerEvent(event, pass, bounds);
        pointer.PointerPass mainPass = pointer.PointerPass.Main;
        int i = 0;
        if (pass == mainPass) {
            pointer.PointerChange dragState = this.dragState;
            if (dragState != null) {
                Object changes = event.changes;
                // The first change for which sc_2.b is false sends control to the bounds check and
                // ends the event there. If there is no such change, the loop falls through to the
                // release branch.
                int size = ((Collection) changes).size();
                for (int i1 = 0; i1 < size; ++i1) {
                    if (!sc_2.b((pointer.PointerChange) ((List) changes).get(i1))) {
                        // a pointer is still down: cancel if it was consumed or left the touch bounds
                        long minTouchSize = ((dimensions.ViewConfig) uinode.NodeLocals.current(this,
                                DimensionKeys.VIEW_CONFIGURATION)).minimumTouchTargetSize();
                        long touchSize = uinode.NodeLookup.requireLayoutNode(this).density.toSize(minTouchSize);
                        // Half of the per-axis shortfall between the minimum touch size and the
                        // bounds. With a 48 px wide minimum and 40 px wide bounds, horizontal is
                        // (48 - 40) / 2 = 4; bounds wider than the minimum give 0.
                        float horizontal = Math.max(0.0F, Float.intBitsToFloat((int) (touchSize >> 32)) - (int) (bounds >> 32)) / 2.0F;
                        float vertical = Math.max(0.0F,
                                Float.intBitsToFloat((int) (touchSize & 0xffffffffL)) - (int) (bounds & 0xffffffffL)) / 2.0F;
                        // Packs both extents as float bits, horizontal in the high half and
                        // vertical in the low half, the same layout the touch size was read from.
                        long extent = (long) Float.floatToRawIntBits(horizontal) << 32 | Float.floatToRawIntBits(vertical) & 0xffffffffL;
                        int size1 = ((Collection) changes).size();
                        while (i < size1) {
                            pointer.PointerChange change = (pointer.PointerChange) ((List) changes).get(i);
                            if (change.isConsumed() || sc_2.g(change, bounds, extent)) {
                                this.dragState = null;
                                this.onPointerStateReset();
                                return;
                            }
                            ++i;
                        }
                        // The press stays tracked while every change passes both checks.
                        return;
                    }
                }

                pointer.PointerChange firstChange = (pointer.PointerChange) ((List) changes).get(0);
                // Marks the release as consumed before the click handling below.
                firstChange.consume();
                if (enabled) {
                    long position = dragState.position;
                    interaction.InteractionSource source = interactionSource;
                    if (source != null) {
                        coroutines.SupportedJob job = this.pressJob;
                        // If the delayed-press job is still active, DeleteFontContinuation is
                        // launched with the press position and source. Otherwise an existing
                        // pressInteraction is passed to ThemeAdapter.
                        if (job != null && job.isActive()) {
                            coroutines.Launcher.launch(coroutineScope(), null, null, new DeleteFontContinuation(this, position, source, null), 3);
                        } else {
                            interaction.PressEvents.Press press = pressInteraction;
                            if (press != null) {
                                coroutines.Launcher.launch(coroutineScope(), null, null, new ThemeAdapter(null, source, press), 3);
                            }
                        }
                        // Cleared on both branches, so the next press starts without a leftover
                        // interaction.
                        pressInteraction = null;
                    }

                    // onClick runs only when the node is enabled, right after the coroutines are
                    // launched, without waiting for them to finish.
                    onClick.invoke();
                }

                // Cleared even when the node is disabled, which ends the press.
                this.dragState = null;
                return;
            }
            // Reached only when no press is tracked, so a second down during a press is not
            // stored.
            if (gestures.TapGestures.isChangedToDown(event, true)) {
                pointer.PointerChange focusedChild = (pointer.PointerChange) ((List) event.changes).get(0);
                focusedChild.consume();
                this.dragState = focusedChild;
                if (this.enabled) {
                    long position = focusedChild.position;
                    interaction.InteractionSource source = interactionSource;
                    if (source != null) {
                        interaction.PressEvents.Press press = new interaction.PressEvents.Press(position);
                        // When delaysPress is true, the Preconditions job kept in pressJob handles
                        // the press. Otherwise the press is recorded at once and PressStartTask is
                        // launched with it.
                        if (delaysPress()) {
                            pressJob = coroutines.Launcher.launch(coroutineScope(), null, null, new Preconditions(source, press, this, null), 3);
                            return;
                        }
                        pressInteraction = press;
                        coroutines.Launcher.launch(coroutineScope(), null, null, new PressStartTask(null, source, press), 3);
                        return;
                    }
                }
            }
        } else if (pass == pointer.PointerPass.Final && this.dragState != null) {
            Object changes = event.changes;
            int i2 = ((Collection) changes).size();
            pointer.PointerChange change;
            while (i < i2) {
                change = (pointer.PointerChange) ((List) changes).get(i);
                if (change.isConsumed() && !change.equals(this.dragState)) {
                    this.dragState = null;
                    this.onPointerStateReset();
                    return;
                }
                ++i;
            }
        }
    }
}
