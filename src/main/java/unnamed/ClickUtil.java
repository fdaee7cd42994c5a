/*
 * Wraps a Runnable as a view's click listener and ignores which view was clicked.
 */
package unnamed;

import android.view.View;

public class ClickUtil {

    public static void setOnClick(View view, final Runnable action) {
        view.setOnClickListener(v -> action.run());
    }
}
