package unnamed;

/**
 * The forced-ads flag, kept in the default preferences.
 */
public class AdTrap {

    private static final String KEY_FORCED = "KEY_AD_TRAP_FORCED";

    public static boolean isForced() {
        return AppHelper.getDefaultPrefs().getBoolean(KEY_FORCED, false);
    }

    public static void setForced(boolean forced) {
        // commit blocks the calling thread until the value is written to disk.
        AppHelper.getDefaultPrefs().edit().putBoolean(KEY_FORCED, forced).commit();
    }
}
