/*
 * Tests WebPlayerActivity opened with a two-item list at position 1. The first test checks the
 * loaded URL, the title, the user agent and the JavaScript setting. It also checks that post
 * scripts in AppHelper.appInitModel are loaded as javascript: URLs when a page finishes. The
 * second test opens the activity ten times while toggling appInitModel flags. It reads a counter
 * in the default prefs and the delay of the next task on the main looper.
 */
package robust.dev.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import ground.series.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import robust.shared.MovieModel;
import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class WebPlayerActivityTest {

    /**
     * Runs setup on the activity and returns its WebView with id player.
     */
    static WebView open(Intent intent) {
        return Robolectric.buildActivity(WebPlayerActivity.class, intent).setup().get().findViewById(R.id.player);
    }

    static Intent intent() {
        ArrayList<MovieModel> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            items.add(new MovieModel());
            items.get(i).id = "http://a/" + i;
            items.get(i).title = "Episode " + i;
        }
        return WebPlayerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 1, items);
    }

    @Test
    public void opensChosenItemsPageAndRunsPostScripts() {
        WebView web = open(intent());
        assertEquals("http://a/1", shadowOf(web).getLastLoadedUrl());
        assertEquals("Episode 1", ((WebPlayerActivity) web.getContext()).getTitle());
        assertEquals(AppHelper.buildUserAgent(), web.getSettings().getUserAgentString());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
        // Added after setup, so the script only runs when onPageFinished is fired by hand through
        // the shadow's client below.
        AppHelper.appInitModel.postScripts.add("play()");
        shadowOf(web).getWebViewClient().onPageFinished(web, "x");
        assertEquals("javascript:play()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void delayedShowPostedAtMultiplesOfIntCountOnly() {
        Intent intent = intent();
        SharedPreferences prefs = AppHelper.getDefaultPrefs();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        AppHelper.appInitModel.saEnabled = true;
        // intCount 3; the counter starts at 4, so openings 3 and 6 read 6 and 9; 9 reads 12 with saEnabled off.
        for (int n = 1; n <= 10; n++) {
            // saEnabled is on for openings 1 to 8, and showIntAds is on for openings 1 to 9.
            AppHelper.appInitModel.saEnabled = n < 9;
            AppHelper.appInitModel.showIntAds = n < 10;
            assertEquals("http://a/1", shadowOf(open(intent)).getLastLoadedUrl());
            // The stored count is n + 4 after opening n, up to 13 at opening 9; opening 10, with
            // showIntAds off, leaves it at 13.
            assertEquals(Math.min(n, 9) + 4, prefs.getInt("KEY_INT_COUNT", 0));
            // Time from now until the next scheduled main-looper task; this is negative or out of
            // range when nothing fitting is queued.
            long delay = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            assertEquals("opening " + n, n == 3 || n == 6, delay > 500 && delay <= 3000);
            // Idling 3 s runs any posted task, so no delay carries into the next opening.
            looper.idleFor(Duration.ofSeconds(3));
        }
    }
}
