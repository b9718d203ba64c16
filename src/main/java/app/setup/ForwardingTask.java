package app.setup;

import zt.e0_2;

public final class ForwardingTask implements nu.a_2 {

    public final int cond;

    public final Object target;

    public ForwardingTask(int i, Object obj) {
        this.cond = i;
        this.target = obj;
    }

    /**
     * cond 0 runs the wrapped task and discards its result. Any other cond returns target itself.
     */
    @Override
    public final Object a() {
        switch (this.cond) {
            case 0:
                ((nu.a_2) this.target).a();
                return e0_2.a;
            default:
                return this.target;
        }
    }
}
