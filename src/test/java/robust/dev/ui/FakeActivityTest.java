/*
 * Opens FakeActivity against a running or already stopped backend and waits for loading to end.
 * With the server up, the grid shows five items, and choosing the third alarm option toasts "30
 * minutes". With it down, the error text replaces the grid. The rate, share and feedback menu
 * items must still start intents built from the app's init model.
 */
package robust.dev.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Helpers.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import ground.series.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppHelper;
import unnamed.SeriesRepository;

@RunWith(RobolectricTestRunner.class)
public class FakeActivityTest {

    /**
     * With stopped true, the server is shut before the activity asks it for data, so the load
     * fails.
     */
    FakeActivity open(boolean stopped) throws Exception {
        HttpServer s = startBackend();
        if (stopped) s.stop(0);
        SeriesRepository.cache.put("last1", null, 0);
        FakeActivity a = Robolectric.setupActivity(FakeActivity.class);
        // The hidden progress bar marks the end of loading, whether it succeeded or failed.
        await(() -> a.progressBar.getVisibility() != View.VISIBLE);
        s.stop(0);
        return a;
    }

    @Test
    public void listsLatestItemsAndTapOffersAlarmTimes() throws Exception {
        FakeActivity a = open(false);
        assertEquals(View.VISIBLE, a.gridView.getVisibility());
        assertEquals(5, a.gridView.getAdapter().getCount());
        View cell = a.gridView.getAdapter().getView(1, null, a.gridView);
        assertEquals("Iron Valley", ((TextView) cell.findViewById(R.id.tvTitle)).getText().toString());
        // Row 1 is the second item, the one titled "Iron Valley".
        a.gridView.performItemClick(cell, 1, 1);
        // Option index 2 is the third choice, the one whose toast contains "30 minutes".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("30 minutes"));
    }

    @Test
    public void stoppedServerShowsErrorAndMenuStartsIntents() throws Exception {
        FakeActivity a = open(true);
        assertEquals(a.getString(R.string.msgGenErr), a.textView.getText().toString());
        assertEquals(View.GONE, a.gridView.getVisibility());
        String market = AppHelper.appInitModel.market;
        shadowOf(a).clickMenuItem(R.id.mnRate);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The rate item opens the market address as ACTION_VIEW data, and share ends its text with
        // the same address.
        assertEquals(market, i.getDataString());
        shadowOf(a).clickMenuItem(R.id.mnShare);
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith(market));
        shadowOf(a).clickMenuItem(R.id.mnFeedback);
        i = shadowOf(a).getNextStartedActivity();
        assertArrayEquals(new String[] {AppHelper.appInitModel.mail}, i.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
