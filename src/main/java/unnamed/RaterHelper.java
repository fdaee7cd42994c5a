package unnamed;

/**
 * The rater flag, kept in the default preferences.
 */
public class RaterHelper {

    private static final String KEY_ENABLED = "KEY_RATER_ENABLED";

    public static boolean isEnabled() {
        // An unset flag reads as false, so the rater starts disabled.
        return AppHelper.getDefaultPrefs().getBoolean(KEY_ENABLED, false);
    }

    public static void setEnabled(boolean enabled) {
        AppHelper.getDefaultPrefs().edit().putBoolean(KEY_ENABLED, enabled).commit();
    }
}
