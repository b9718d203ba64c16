/*
 * Action that calls the node's onClick and then returns TRUE; an exception from onClick propagates
 * instead.
 */
package app.ui2;

public final class StartActionFunction implements functions.Action {
    public final ClickableNodeBase node;

    public StartActionFunction(ClickableNodeBase node) {
        this.node = node;
    }

    @Override
    public final Object invoke() {
        this.node.onClick.invoke();
        return Boolean.TRUE;
    }
}
