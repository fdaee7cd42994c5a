/*
 * Measures two custom views under set specs. The autofit list must pick its column count from its
 * width: five columns on an 800dp screen, and for a new view three columns at 3.5 item widths and
 * one at half an item. The scroll view must cap its height at maxHeight. With the cap removed, or
 * never set, it takes the parent's exact height, or the child's full height when unbounded.
 */
package robust.dev.misc;

import static android.view.View.MeasureSpec.*;
import static android.view.ViewGroup.LayoutParams.*;
import static org.junit.Assert.*;
import static unnamed.Helpers.*;

import android.content.Context;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import ground.series.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import robust.dev.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    Context c = RuntimeEnvironment.getApplication();

    /**
     * Width w and a height of 500 are both EXACTLY, so the parent dictates the size unless the
     * view caps it.
     */
    void measure(View v, int w) {
        v.measure(makeMeasureSpec(w, EXACTLY), makeMeasureSpec(500, EXACTLY));
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void autofitColumnsFollowWidth() throws Exception {
        // The home list only gets rows once the backend answers, so the server is started first
        // and stopped once rows exist.
        HttpServer s = startBackend();
        AutofitRecyclerView list = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.rvItems);
        await(() -> list.getChildCount() > 0);
        s.stop(0);
        assertEquals(5, list.getNumColumns()); // 800dp / channelItemWidth
        AutofitRecyclerView v = new AutofitRecyclerView(c);
        int item = c.getResources().getDimensionPixelSize(R.dimen.channelItemWidth);
        // Each pair is {width in half items, expected columns}: 7 halves is 3.5 items, giving 3; 1
        // half is under one item, yet still gives 1.
        for (int[] k : new int[][]{{7, 3}, {1, 1}}) {
            measure(v, item * k[0] / 2); // one pass: the count set while measuring is laid out
            v.layout(0, 0, item * k[0] / 2, 500);
            assertEquals(k[1], v.getNumColumns());
        }
    }

    @Test
    public void scrollViewCapsHeight() {
        // The maxHeight attribute is given in pixels, so the expected cap is 100 regardless of
        // density.
        ScrollViewWithMaxHeight v = new ScrollViewWithMaxHeight(c,
                Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build());
        v.setLayoutParams(new android.view.ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        View child = new View(c);
        child.setMinimumHeight(1000);
        v.addView(child);
        // The child asks for 1000 and the spec offers exactly 500, yet the cap brings the measured
        // height down to 100.
        measure(v, 300);
        assertEquals(100, v.getMeasuredHeight());
        // With no cap, the exact spec wins: 500, not the child's 1000.
        v.setMaxHeight(ScrollViewWithMaxHeight.NO_MAX_HEIGHT);
        measure(v, 300);
        assertEquals(500, v.getMeasuredHeight());
        // A view built without the attribute must also behave as uncapped.
        v = new ScrollViewWithMaxHeight(c, Robolectric.buildAttributeSet().build()); // no maxHeight
        v.setLayoutParams(new android.view.ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        v.addView(new View(c));
        v.getChildAt(0).setMinimumHeight(1000);
        measure(v, 300);
        assertEquals(500, v.getMeasuredHeight());
        // Under UNSPECIFIED nothing bounds the height, so the view takes the child's minimum of
        // 1000.
        v.measure(makeMeasureSpec(300, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
        assertEquals(1000, v.getMeasuredHeight());
    }
}
