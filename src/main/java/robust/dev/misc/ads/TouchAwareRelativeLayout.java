/*
 * Watches touches on their way to child views without consuming them. When a press lifts without
 * moving more than touchSlop along either axis, it calls performClick on the layout itself.
 */
package robust.dev.misc.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchAwareRelativeLayout extends RelativeLayout {

	public TouchAwareRelativeLayout(Context context) {
		super(context);
	}

	public TouchAwareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public float downX, downY;
	public boolean moved;
	/**
	 * Twenty density-independent pixels, for example 60 px at density 3.
	 */
	public final float touchSlop = getResources().getDisplayMetrics().density * 20;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				moved = false;
				downX = event.getX();
				downY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if(Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop){
					moved = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!moved) {
					this.performClick();
				}
				break;
		}
		return super.onInterceptTouchEvent(event);
	}
}
