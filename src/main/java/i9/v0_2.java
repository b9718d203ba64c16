package i9;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The feature button's click wrapper (kind 1), under the name R8 merged the app's lambdas into:
 * a tap runs the feature's action.
 */
public final class v0_2 implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public v0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        ((Function0<?>) this.target).invoke();
        return Unit.INSTANCE;
    }
}
