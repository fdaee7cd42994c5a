/*
 * Feeds down, move and up events to the layout's intercept handler and counts click-listener
 * calls. A move of exactly touchSlop on each axis still clicks, while one pixel beyond on either
 * axis does not. The click count is never reset between taps.
 */
package robust.dev.misc.ads;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TouchAwareRelativeLayoutTest {
    TouchAwareRelativeLayout v = new TouchAwareRelativeLayout(RuntimeEnvironment.getApplication());
    int clicks;

    /**
     * Down and up sit at (10,10), and only the move is offset by (dx,dy); the return value is the
     * running total.
     */
    int tap(float dx, float dy) {
        for (int a : new int[]{ACTION_DOWN, ACTION_MOVE, ACTION_UP})
            v.onInterceptTouchEvent(obtain(0, 0, a, a == ACTION_MOVE ? 10 + dx : 10, a == ACTION_MOVE ? 10 + dy : 10, 0));
        return clicks;
    }

    @Test
    public void tapWithinSlopClicks() {
        v.setOnClickListener(x -> clicks++);
        // The offsets are +slop on x and -slop on y, so the limit holds in both directions.
        assertEquals(1, tap(v.touchSlop, -v.touchSlop));
        assertEquals(1, tap(v.touchSlop + 1, 0));
        assertEquals(1, tap(0, -v.touchSlop - 1));
        // The count rises from 1 to 2 only here, which shows the two previous taps added nothing.
        assertEquals(2, tap(0, 0));
    }
}
