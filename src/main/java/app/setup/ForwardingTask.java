/*
 * Function0 that invokes target as a Function0 and returns Unit when cond is 0, and otherwise
 * returns target unchanged, acting as a constant supplier.
 */
package app.setup;

import kotlin.Unit;

public final class ForwardingTask implements kotlin.jvm.functions.Function0 {

    public final int cond;

    public final Object target;

    public ForwardingTask(int i, Object obj) {
        this.cond = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.cond) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                return this.target;
        }
    }
}
