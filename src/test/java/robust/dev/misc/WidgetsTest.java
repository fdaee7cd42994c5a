package robust.dev.misc;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import ground.series.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    Context c = RuntimeEnvironment.getApplication();

    void measure(View v, int w) {
        v.measure(makeMeasureSpec(w, EXACTLY), makeMeasureSpec(500, EXACTLY));
    }

    @Test
    public void autofitColumnsFollowWidth() {
        AutofitRecyclerView v = new AutofitRecyclerView(c);
        int item = c.getResources().getDimensionPixelSize(R.dimen.channelItemWidth);
        for (int[] k : new int[][]{{7, 3}, {1, 1}}) {
            measure(v, item * k[0] / 2); // the GridView takes a new count on its next pass
            measure(v, item * k[0] / 2);
            assertEquals(k[1], v.getNumColumns());
        }
    }

    @Test
    public void scrollViewCapsHeight() {
        ScrollViewWithMaxHeight v = new ScrollViewWithMaxHeight(c,
                Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "100px").build());
        v.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -2));
        View child = new View(c);
        child.setMinimumHeight(1000);
        v.addView(child);
        measure(v, 300);
        assertEquals(100, v.getMeasuredHeight());
        v.setMaxHeight(-1);
        measure(v, 300);
        assertEquals(500, v.getMeasuredHeight());
    }
}
