/*
 * Parses HTML into styled text through Html.fromHtml, passing the flags through unchanged.
 */
package unnamed

import android.text.Html

object HtmlHelper {

    fun fromHtml(source: String, flags: Int): CharSequence = Html.fromHtml(source, flags)
}
