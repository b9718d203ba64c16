package common;

import com.squareup.moshi.Moshi;

import utils.MoshiProvider;

/** The app's shared JSON configuration: the Moshi that reads and writes the state it stores. */
public final class JsonProvider {
    public static final Moshi json = MoshiProvider.moshi;

    private JsonProvider() {}
}
