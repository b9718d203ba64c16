// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the decompiled code
// gives it, whose create takes the completion first: the real create(value, completion) hands on
// to it, so the coroutine machinery runs the subclass as a real suspend lambda.
package suspendlambdas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @SuppressWarnings("rawtypes")
    public abstract Continuation create(Continuation completion, Object value);

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create(completion, value);
    }
}
