package com.google.mlkit.dynamic;

import android.content.Context;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Arrays;
import java.util.List;

import nc.d_2;
import nc.i_2;
import nc.q_2;

// Registers the dynamic-loading component, which depends on Context and ed.a_2.
@KeepForSdk
public class DynamicLoadingRegistrar implements i_2 {
    @Override
    public final List getComponents() {
        // The returned list always holds exactly one entry, built from a_2 and both dependency
        // classes.
        return Arrays.asList(d_2.c(a_2.class).b(q_2.j(Context.class)).b(q_2.j(ed.a_2.class)).c().f(b_2.a).d());
    }
}
