// Stands in for the analytics service (one named event with one value); events go to the log.
package unnamed;

public class Analytics {

    public static void logEvent(String name, String value) {
        Logger.log("event", name + ": " + value);
    }
}
