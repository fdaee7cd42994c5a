/*
 * Exposes the root view that holders such as MovieViewHolder read their child views from.
 */
package unnamed

import android.view.View

interface ViewContainer {
    val containerView: View?
}
