// Stand-in for deanwild's FlowTextView: a framework TextView (no flowing around child views).
package uk.co.deanwild.flowtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FlowTextView extends TextView {
    public FlowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size in pixels. */
    public void setTextSize(int textSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
