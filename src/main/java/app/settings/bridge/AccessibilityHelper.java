/*
 * Connects the platform AccessibilityNodeProvider callbacks to hook methods on AccessibilityHelper
 * that work with NodeInfoCompat wrappers. The no-argument constructor picks the provider by SDK
 * level. From 26 up it uses Api26Provider, which also forwards extra-data requests; below that it
 * uses ProviderCompat. Each provider holds its host, forwards node creation, focus lookup and
 * actions to it, and unwraps the wrapper's info field, so a null wrapper becomes a null node. The
 * base hooks return null or false, or do nothing, so a subclass overrides them to expose virtual
 * views.
 */
package app.settings.bridge;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class AccessibilityHelper {
    public final AccessibilityNodeProvider provider;

    public AccessibilityHelper() {
        // addExtraDataToAccessibilityNodeInfo exists on AccessibilityNodeProvider only from API
        // 26, so the subclass that overrides it is installed only there.
        if (Build.VERSION.SDK_INT >= 26) {
            provider = new Api26Provider(this);
        } else {
            provider = new ProviderCompat(this);
        }
    }

    /**
     * The given provider is used as is and reaches this helper's hooks only if it was built with
     * this helper as its host.
     */
    public AccessibilityHelper(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }

    public void addExtraData(int virtualViewId, NodeInfoCompat info, String extraDataKey, Bundle arguments) { }

    public NodeInfoCompat createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoCompat findFocusNode(int focus) {
        return null;
    }

    public boolean performActionCompat(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public static class ProviderCompat extends AccessibilityNodeProvider {
        public final AccessibilityHelper host;

        public ProviderCompat(AccessibilityHelper host) {
            this.host = host;
        }

        @Override
        public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            NodeInfoCompat nodeInfoCompat = host.createNodeInfo(virtualViewId);
            if (nodeInfoCompat == null) {
                return null;
            }
            return nodeInfoCompat.info;
        }

        @Override
        public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
            return null;
        }

        @Override
        public final AccessibilityNodeInfo findFocus(int focus) {
            NodeInfoCompat nodeInfoCompat = host.findFocusNode(focus);
            if (nodeInfoCompat == null) {
                return null;
            }
            return nodeInfoCompat.info;
        }

        @Override
        public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return host.performActionCompat(virtualViewId, action, arguments);
        }
    }

    public static final class Api26Provider extends ProviderCompat {
        public Api26Provider(AccessibilityHelper host) {
            super(host);
        }

        @Override
        public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
            // A new wrapper is made around the node being filled on each call, so whatever the
            // hook adds lands on that same platform node.
            NodeInfoCompat nodeInfoCompat = new NodeInfoCompat(info);
            host.addExtraData(virtualViewId, nodeInfoCompat, extraDataKey, arguments);
        }
    }
}
