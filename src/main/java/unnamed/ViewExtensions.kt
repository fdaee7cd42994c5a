/*
 * View and Context shortcuts for visibility, inflation and string lookup.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}


/**
 * Passing false applies the parent's layout params without attaching the view.
 */
fun ViewGroup.inflate(layoutId: Int): View {
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}

fun Context.str(stringId: Int): String {
    return getString(stringId)
}

fun runBlock(block: () -> Unit) {
    // The block is accepted but not invoked.
}
