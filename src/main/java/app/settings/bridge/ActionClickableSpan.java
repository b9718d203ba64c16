/*
 * A clickable span that, when clicked, asks its node to perform the stored action. The bundle
 * carries the span id under ACCESSIBILITY_CLICKABLE_SPAN_ID, so the action handler can tell which
 * span was clicked.
 */
package app.settings.bridge;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoCompat node;
    public final int action;

    public ActionClickableSpan(int spanId, NodeInfoCompat node, int action) {
        this.spanId = spanId;
        this.node = node;
        this.action = action;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.node.info.performAction(this.action, bundle);
    }
}
