// Stands in for Crashlytics (the Fabric kit that keeps custom keys); the keys stay in this process.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BuildInfo {

    public static final Map<String, String> values = new HashMap<>();

    public static void put(String key, String value) {
        values.put(key, value);
    }
}
