package fv;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under the name the decompiled install analytics give it: a is the IO dispatcher. */
public final class u0_2 {
    private u0_2() {}

    public static final CoroutineDispatcher a = Dispatchers.getIO();
}
