/*
 * Static string helpers for null-aware comparison with optional case folding, blank checks and
 * region matching.
 */
package unnamed

open class StringUtils : StringSupport() {
    companion object {
        @JvmStatic
        fun equalsOptionalCase(a: String?, b: String?, ignoreCase: Boolean): Boolean {
            // Two nulls are equal, and null never equals a non-null string.
            if (a == null)
                return b == null

            return if (!ignoreCase) a == b else a.equals(b, ignoreCase = true)
        }

        /**
         * An empty sequence counts as blank; whitespace is whatever WhitespaceUtils accepts.
         */
        @JvmStatic
        fun isBlank(charSequence: CharSequence): Boolean =
            charSequence.all { WhitespaceUtils.isWhitespace(it) }

        @JvmStatic
        fun regionMatches(first: String, thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
            return first.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
        }
    }
}
