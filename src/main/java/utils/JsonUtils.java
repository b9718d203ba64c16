package utils;

import com.google.gson.Gson;

/** The one Gson the app reads its JSON values with. */
public final class JsonUtils {
    public static final Gson parser = new Gson();

    private JsonUtils() {
    }
}
