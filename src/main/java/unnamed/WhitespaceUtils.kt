/*
 * A character counts as whitespace if Character.isWhitespace or Character.isSpaceChar accepts it.
 */
package unnamed

object WhitespaceUtils {
    @JvmStatic
    fun isWhitespace(c: Char): Boolean {
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }
}
