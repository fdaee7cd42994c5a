/*
 * Robolectric tests of AppHelper's static helpers: clearing app data, int parsing with a fallback,
 * JSON pretty-printing, the debug check, launching activities, dp conversion and toasts posted
 * from a background thread. isDebug changes the shared static fields appContext and debugFlag and
 * restores them in finally, so other tests see them unchanged.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Looper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import robust.dev.ui.ConfigActivity;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    Application c = RuntimeEnvironment.getApplication();

    @Test
    public void clearAppData() throws Exception {
        // Puts one entry in each of the four data areas (files, cache, prefs, database), so every
        // folder exists before the clear.
        new File(c.getFilesDir(), "f").createNewFile();
        new File(c.getCacheDir(), "c").createNewFile();
        c.getSharedPreferences("p", 0).edit().putInt("a", 1).commit();
        c.openOrCreateDatabase("d", 0, null).close();
        // The parent of the files folder is the app data root that holds all four folders.
        File data = c.getFilesDir().getParentFile();
        AppHelper.clearAppData(c);
        for (String d : new String[]{"files", "cache", "shared_prefs", "databases"})
            assertFalse(d, new File(data, d).exists());
    }

    @Test
    public void parseAndJson() {
        assertEquals(12, AppHelper.parseIntOr("12", 5));
        // One trailing non-digit fails the whole parse, so the fallback 5 is returned.
        assertEquals(5, AppHelper.parseIntOr("12a", 5));
        // Objects are printed with a four-space indent; an array ("[1]") or malformed text gives
        // an empty string.
        assertEquals("{\n    \"a\": 1\n}", AppHelper.prettyJson("{\"a\":1}"));
        assertEquals("", AppHelper.prettyJson("[1]"));
        assertEquals("", AppHelper.prettyJson("{x"));
    }

    @Test
    public void isDebug() {
        Context app = AppHelper.appContext;
        Boolean flag = AppHelper.debugFlag;
        try {
            AppHelper.setDebugFlag(true);
            assertTrue(AppHelper.isDebug());
            // A null flag reads as false, and so does a null appContext.
            AppHelper.debugFlag = null;
            assertFalse(AppHelper.isDebug());
            AppHelper.appContext = null;
            assertFalse(AppHelper.isDebug());
        } finally {
            AppHelper.appContext = app;
            AppHelper.debugFlag = flag;
        }
    }

    @Test
    public void startActivitySafely() {
        // An intent that nothing resolves returns false instead of throwing.
        assertFalse(AppHelper.startActivitySafely(c, new Intent("no.such.ACTION")));
        assertTrue(AppHelper.startActivitySafely(c, new Intent(c, ConfigActivity.class)));
        // The launch carries FLAG_ACTIVITY_NEW_TASK, which an application context needs in order
        // to start an activity.
        assertNotEquals(0, shadowOf(c).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void dpToPxTruncates() {
        RuntimeEnvironment.setQualifiers("hdpi");
        // hdpi is density 1.5, so 3 dp gives 4.5 px, truncated to 4.
        assertEquals(4, AppHelper.dpToPx(3));
    }

    @Test
    public void showToastFromBackground() throws Exception {
        Thread t = new Thread(() -> AppHelper.showToast("hi"));
        t.start();
        t.join();
        // The toast is posted to the main looper, so it only appears after idle.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }
}
