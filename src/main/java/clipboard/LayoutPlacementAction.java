/*
 * A two-way callback chosen by type. Type 0 ignores the MediaSender.Failure it receives and tells
 * the listener that sending the stored clip has finished. Any other type places a layout placeable
 * inside a placement scope, at the offsets of an OffsetNode converted to pixels.
 */
package clipboard;

import androidx.compose.ui.layout.u_2;

import density.ApplyFontContinuation;

import offset.OffsetNode;

import com.ixtebex.media.senders.MediaSender;

import clipdata.ClipExtraction;

import callback.BooleanCallback;

import unit.Unit;

public final class LayoutPlacementAction implements BooleanCallback {
    public final int type;
    /**
     * For type 0 this is the ClipboardActionListener; otherwise it is the OffsetNode.
     */
    public final Object first;
    /**
     * For type 0 this is the ClipExtraction being sent; otherwise it is the placeable to position.
     */
    public final Object second;

    public LayoutPlacementAction(Object obj, int type, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ClipboardActionListener clipboardActionListener = (ClipboardActionListener) this.first;
                ClipExtraction clipExtraction = (ClipExtraction) this.second;
                MediaSender.Failure failure = (MediaSender.Failure) obj;
                clipboardActionListener.onMediaSendFinished(clipExtraction);
                return Unit.INSTANCE;
            default:
                OffsetNode offsetNode = (OffsetNode) this.first;
                u_2 placeable = (u_2) this.second;
                u_2.a_2 scope = (u_2.a_2) obj;
                boolean relative = offsetNode.relative;
                float offsetX = offsetNode.offsetX;
                // Both branches pass the same pixel offsets. The node's relative flag only chooses
                // which of the scope's two placement calls, u or i, is used.
                if (relative) {
                    scope.getClass();
                    // Offsets are converted with the scope, so they follow that scope's density.
                    u_2.a_2.u(scope, placeable, ApplyFontContinuation.toPx(offsetX, scope), ApplyFontContinuation.toPx(offsetNode.offsetY, scope));
                } else {
                    scope.getClass();
                    u_2.a_2.i(scope, placeable, ApplyFontContinuation.toPx(offsetX, scope), ApplyFontContinuation.toPx(offsetNode.offsetY, scope));
                }
                return Unit.INSTANCE;
        }
    }
}
