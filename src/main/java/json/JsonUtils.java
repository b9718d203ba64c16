package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/** The app's shared Gson, and the type of a JSON list of strings. */
public final class JsonUtils {
    public static final Gson GSON = new Gson();
    public static final Type STRING_LIST_TYPE = TypeToken.getParameterized(List.class, String.class).getType();

    private JsonUtils() {}
}
