// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under the name the decompiled code gives
// it: a bound function reference (receiver, owner, name, signature) that hands all to the real one.
package jvmsupport;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class ParentAccessorBase extends FunctionReferenceImpl {
    @SuppressWarnings("rawtypes")
    public ParentAccessorBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
