/*
 * Picks a list by size: 0 gives emptyList(), 1 gives an immutable singleton copy, and larger lists
 * come back unchanged.
 */
package unnamed

open class ReadOnlyListUtils : unnamed.SingletonListUtils() {
    companion object {
        @JvmStatic
        fun <T> emptyList(): List<T> = EmptyList

        @JvmStatic
        fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
            when (list.size) {
                0 -> return emptyList()
                1 -> return singletonList(list[0])
                else -> return list
            }
        }
    }
}
