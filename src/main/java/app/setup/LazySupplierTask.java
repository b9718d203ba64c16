package app.setup;

import app.belsaren.BelsaRenController;

import ts.c0_2;
import ts.e0_2;

public final class LazySupplierTask implements nu.a_2 {

    public final int cond;

    public final Object target;

    public LazySupplierTask(int i, Object obj) {
        this.cond = i;
        this.target = obj;
    }

    /**
     * cond 0 needs an EvneFenScreen target and builds a new controller on every call. Other
     * values expect a ts.c0_2 target.
     */
    @Override
    public final Object a() {
        switch (this.cond) {
            case 0:
                EvneFenScreen screen = (EvneFenScreen) this.target;
                return new BelsaRenController(screen.getHost(), screen);
            default:
                return ((e0_2) ((c0_2) this.target).e.getValue()).a;
        }
    }
}
