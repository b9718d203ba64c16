package com.google.android.gms.internal.mlkit_vision_digital_ink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands for the app's daily-upload parameter lambda that R8 merged under this name (kind 1): the
 * day's parameters from the mapper while the gate allows the upload, else null (nothing is sent).
 */
public final class s4_2 implements Function1 {
    public final Function0 gate;
    public final int kind;
    public final Function1 mapper;

    public s4_2(Function0 gate, int kind, Function1 mapper) {
        this.gate = gate;
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object invoke(Object day) {
        return Boolean.TRUE.equals(gate.invoke()) ? mapper.invoke(day) : null;
    }
}
