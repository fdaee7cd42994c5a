package robust.shared;

import com.google.gson.Gson;

/**
 * JSON to objects and back, through Gson.
 */
public class GeneralUtil {

    private static final Gson gson = new Gson();

    /**
     * Null or empty json gives null; malformed json throws an unchecked JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
