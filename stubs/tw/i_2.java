package tw;

/**
 * kotlinx.serialization's JsonElement under its R8 name (the project doesn't use the JSON module): a
 * JSON tree, a its value as Moshi reads one (Map, List, String, Double, Boolean or null).
 */
public class i_2 {
    public final Object a;

    public i_2(Object value) {
        this.a = value;
    }
}
