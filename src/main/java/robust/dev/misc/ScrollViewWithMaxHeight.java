package robust.dev.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import ground.series.R;

/**
 * ScrollView whose height is capped at maxHeight pixels.
 */
public class ScrollViewWithMaxHeight extends ScrollView {
	/**
	 * -1 turns the cap off.
	 */
	public static int NO_MAX_HEIGHT = -1;
	
	
	public int maxHeight = NO_MAX_HEIGHT;

	
	public ScrollViewWithMaxHeight(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			int h = MeasureSpec.getSize(heightMeasureSpec);
			// An UNSPECIFIED size is no limit: without a cap the spec stays as it is (finally
			// measures with it), else the cap bounds the height.
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
				if (maxHeight == NO_MAX_HEIGHT) return;
				h = maxHeight;
			}
			if (maxHeight != NO_MAX_HEIGHT && h > maxHeight) {
				h = maxHeight;		
			}
			// AT_MOST lets shorter content wrap; it is also used when no cap is set, with the
			// parent's size as the limit.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
			ViewGroup.LayoutParams params = getLayoutParams();
			params.height = h;
			
		} catch (Exception e) {
			e.printStackTrace();
		}  finally {
			// In finally, so super always measures, even if adjusting the spec throws.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	public void setMaxHeight(int max){
		maxHeight = max;
	}
	
	public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
		super(context, attrs);
		float maxHeight = 0;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScrollViewWithMaxHeight, 0, 0);

        // Reads maxHeight as a pixel dimension; without it there is no cap.
        maxHeight = typedArray.getDimension(R.styleable.ScrollViewWithMaxHeight_maxHeight, NO_MAX_HEIGHT);
        typedArray.recycle();

        setMaxHeight((int)maxHeight);
	}

	public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
