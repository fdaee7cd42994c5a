package robust.dev.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Helpers.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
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
import unnamed.SeriesRepository;

@RunWith(RobolectricTestRunner.class)
public class WebPlayerActivityTest {

    static WebView open(Intent intent) {
        return Robolectric.buildActivity(WebPlayerActivity.class, intent).setup().get().findViewById(R.id.player);
    }

    @Test
    public void latestRowOpensItsOwnPageAndRunsPostScripts() throws Exception {
        HttpServer s = startBackend();
        SeriesRepository.cache.put("last1", null, 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onNavigationItemSelected(home.navigationView.getMenu().getItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> home.findViewById(R.id.rvItems) != null
                && ((ViewGroup) home.findViewById(R.id.rvItems)).getChildCount() > 1);
        ViewGroup list = home.findViewById(R.id.rvItems);
        s.stop(0);
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        WebView web = open(intent);
        assertEquals(AppHelper.baseUrl + "page/2-1-3", shadowOf(web).getLastLoadedUrl());
        assertEquals("Iron Valley", ((WebPlayerActivity) web.getContext()).getTitle());
        assertEquals(AppHelper.buildUserAgent(), web.getSettings().getUserAgentString());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
        AppHelper.appInitModel.postScripts.add("play()");
        shadowOf(web).getWebViewClient().onPageFinished(web, "x");
        assertEquals("javascript:play()", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void delayedShowPostedAtMultiplesOfIntCountOnly() {
        ArrayList<MovieModel> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            items.add(new MovieModel());
            items.get(i).id = "http://a/" + i;
        }
        Intent intent = WebPlayerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 1, items);
        SharedPreferences prefs = AppHelper.getDefaultPrefs();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        AppHelper.appInitModel.saEnabled = true;
        // intCount 3; the counter starts at 4, so openings 3 and 6 read 6 and 9; 9 reads 12 with saEnabled off.
        for (int n = 1; n <= 10; n++) {
            AppHelper.appInitModel.saEnabled = n < 9;
            AppHelper.appInitModel.showIntAds = n < 10;
            assertEquals("http://a/1", shadowOf(open(intent)).getLastLoadedUrl());
            assertEquals(Math.min(n, 9) + 4, prefs.getInt("KEY_INT_COUNT", 0));
            long delay = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
            assertEquals("opening " + n, n == 3 || n == 6, delay > 500 && delay <= 3000);
            looper.idleFor(Duration.ofSeconds(3));
        }
    }
}
