package unnamed;

import android.app.Activity;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Keeps the current activity. From resume to pause an activity is registered on the app's bus,
 * so its @Subscribe handlers receive what is posted there; posts must come from the main thread.
 */
public class ActivityTracker {

    public static final Bus bus = new Bus(ThreadEnforcer.MAIN);

    /**
     * Not cleared on pause; it stays set until another activity is tracked or resumed.
     */
    private static Activity current;

    public static Activity getCurrent() {
        return current;
    }

    public static void track(Activity activity) {
        current = activity;
    }

    public static void resume(Activity activity) {
        current = activity;
        bus.register(activity);
    }

    /**
     * Call only after resume: Otto throws when it unregisters an object it never registered.
     */
    public static void pause(Activity activity) {
        bus.unregister(activity);
    }
}
