package unnamed;

/**
 * Records a named event with one value; here the event goes to the log.
 */
public class Analytics {

    public static void logEvent(String name, String value) {
        Logger.log("event", name + ": " + value);
    }
}
