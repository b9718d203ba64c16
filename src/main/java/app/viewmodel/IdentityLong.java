package app.viewmodel;

import functions.BooleanCallback;

public final class IdentityLong implements BooleanCallback {
    @Override // functions.BooleanCallback
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        l.longValue();
        return l;
    }
}
