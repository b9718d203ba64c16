package utils;

import com.squareup.moshi.Moshi;

/** The app's shared Moshi; callers that need more adapters build on a new builder from it. */
public final class MoshiProvider {
    public static final Moshi moshi = new Moshi.Builder().build();
}
