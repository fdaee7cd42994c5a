/*
 * Tests the hidden admin screen and its controls. From the About dialog, two taps on a trigger
 * open ConfigActivity when debug is on; with it off they show a login dialog, and a wrong entry
 * starts nothing. The config screen shows app info, keeps its toggles across restarts, and wires
 * its buttons by child index. It lists bus posts only while resumed.
 */
package robust.dev.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Helpers.startBackend;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.sun.net.httpserver.HttpServer;

import ground.series.R;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

    /**
     * Drains the main looper so posted UI work, such as dialog creation, has run before the next
     * check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutTriggerOpensConfigOnlyInDebug() throws Exception {
        HttpServer s = startBackend();
        try {
            HomeActivity a = Robolectric.setupActivity(HomeActivity.class);
            a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.mnAbout));
            idle();
            Dialog d = ((DialogFragment) a.getFragmentManager().findFragmentByTag("about")).getDialog();
            assertTrue(d.isShowing());
            assertEquals("Ground Series 1.8", ((TextView) d.findViewById(R.id.aboutText)).getText().toString());
            View t = d.findViewById(R.id.adminTrigger);
            // Debug is switched on after the dialog is open, so it is read when the trigger is
            // tapped.
            AppHelper.setDebugFlag(true);
            t.performClick();
            // A single tap is not enough; the second tap starts ConfigActivity.
            assertNull(shadowOf(a).getNextStartedActivity());
            t.performClick();
            assertEquals(ConfigActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

            AppHelper.setDebugFlag(false);
            t.performClick();
            t.performClick();
            AlertDialog p = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("config login", shadowOf(p).getTitle().toString());
            ((EditText) shadowOf(p).getView()).setText("wrong");
            p.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // The wrong entry closes the prompt without starting anything.
            assertFalse(p.isShowing());
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            // Reset in finally so a failed assertion cannot leave the debug flag or the server
            // running into later tests.
            AppHelper.debugFlag = null;
            s.stop(0);
        }
    }

    @Test
    public void togglesSurviveRestartAndButtonsWork() {
        ConfigActivity a = Robolectric.setupActivity(ConfigActivity.class);
        TextView info = a.findViewById(R.id.info);
        assertTrue(info.getText().toString().contains("packageName: ground.series\n"));
        assertTrue(info.getText().toString().contains("\"intCount\": 3"));
        a.findViewById(R.id.debug).performClick();
        boolean debug = AppHelper.isDebug();
        // Read the value before clearing the flag, so other tests are not run in debug mode.
        AppHelper.debugFlag = null;
        assertTrue(debug);
        a.findViewById(R.id.ads).performClick();
        a.findViewById(R.id.rater).performClick();
        // A new instance reads the toggle states back, so both stay checked only if they were
        // saved.
        a = Robolectric.setupActivity(ConfigActivity.class);
        assertTrue(((ToggleButton) a.findViewById(R.id.ads)).isChecked());
        assertTrue(((ToggleButton) a.findViewById(R.id.rater)).isChecked());

        ViewGroup g = (ViewGroup) a.findViewById(R.id.info).getParent();
        // Child 4 starts a chooser, and the real share intent sits inside it under EXTRA_INTENT.
        g.getChildAt(4).performClick();
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.buildInfo(), share.getStringExtra(Intent.EXTRA_TEXT));
        g.getChildAt(8).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:ground.series", settings.getDataString());
        // Child 7 is expected to throw IllegalStateException when clicked.
        assertThrows(IllegalStateException.class, () -> g.getChildAt(7).performClick());
        g.getChildAt(11).performClick();
        // Child 11 puts "loading.." in child 0.
        assertEquals("loading..", ((TextView) g.getChildAt(0)).getText().toString());
    }

    @Test
    public void busListShownWhileResumed() {
        ActivityController<ConfigActivity> c = Robolectric.buildActivity(ConfigActivity.class).setup();
        TextView info = c.get().findViewById(R.id.info);
        ActivityTracker.bus.post(new ArrayList<>(List.of("a", "b", "c")));
        // Lines are listed last element first, each with its original index: ["a","b","c"] shows
        // as 2. c, 1. b, 0. a.
        assertEquals("2. c\n1. b\n0. a\n", info.getText().toString());
        c.pause();
        ActivityTracker.bus.post(new ArrayList<>(List.of("x")));
        // After pause, posts no longer change the text.
        assertEquals("2. c\n1. b\n0. a\n", info.getText().toString());
    }
}
