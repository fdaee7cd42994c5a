/*
 * Tests BannerAd's fallback across ad networks, using the adsHolder frame of an activity. The
 * first test logs every view added to the holder, with whether the banner reports AdMob at that
 * moment. It expects Google, then Facebook, then a single StartApp Banner left. The second test
 * starts with a Facebook (Audience) banner and steps the looper one task at a time to watch it
 * fall to AdMob and then to StartApp. pause and resume reach the AdMob view only while it is the
 * shown one.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import ground.series.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import robust.dev.ui.FakeActivity;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void screenBannerFallsBackToAudienceThenStartApp() {
        ActivityController<FakeActivity> c = Robolectric.buildActivity(FakeActivity.class).create();
        FakeActivity a = c.get();
        List<String> added = new ArrayList<>();
        a.adsHolder.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View p, View v) {
                // split("\\.")[1] keeps the second package segment, e.g.
                // com.google.android.gms.ads.AdView gives "google", followed by isAdMob() at that
                // moment.
                added.add(v.getClass().getName().split("\\.")[1] + a.getBanner().isAdMob());
            }

            public void onChildViewRemoved(View p, View v) {
            }
        });
        c.start().resume();
        // Runs every posted fallback step until the queue is empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[googletrue, facebookfalse, startappfalse]", added.toString());
        // Earlier views are removed as each network fails, so only the last one stays.
        assertEquals(1, a.adsHolder.getChildCount());
        assertTrue(a.adsHolder.getChildAt(0) instanceof Banner);
        assertEquals(AdNetwork.START_APP, a.getBanner().adNetwork);
    }

    @Test
    public void audienceFirstFallsBackToAdMobAndOnlyAdMobPauses() {
        Activity a = Robolectric.setupActivity(Activity.class);
        FrameLayout holder = new FrameLayout(a);
        holder.setId(R.id.adsHolder);
        a.setContentView(holder);
        // Tracks the activity; the banner created below is placed in this holder.
        ActivityTracker.track(a);
        shadowOf(Looper.getMainLooper()).idle();
        BannerAd b = BannerAd.create(FacebookBannerFactory.create("p"));
        assertFalse(b.isAdMob());
        // Runs exactly one step, the fall from Facebook to AdMob, so the AdView can be checked
        // before the StartApp step runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        AdView admob = (AdView) holder.getChildAt(0);
        assertTrue(b.isAdMob());
        b.pause();
        assertTrue(admob.paused);
        b.resume();
        assertFalse(admob.paused);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder.getChildAt(0) instanceof Banner);
        b.pause();
        // After the fall to StartApp, pause no longer reaches the old AdMob view.
        assertFalse(admob.paused);
    }
}
