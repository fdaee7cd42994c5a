/*
 * Closed Int range with step 1 in which all empty ranges are equal to each other.
 */
package unnamed

class IntRange(start: Int, endInclusive: Int) :
    IntProgressionBase(
        start,
        endInclusive,
        step = 1
    ), ComparableBounds<Int> {

    override fun isEmpty(): Boolean {
        return first > last
    }

    override fun equals(other: Any?): Boolean {
        return other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Empty ranges share -1 to agree with equals; e.g. 1..3 hashes to 31*1+3 = 34.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun toString(): String {
        return "$first..$last"
    }

    companion object {
        /**
         * first 1 above last 0 makes this range empty.
         */
        val EMPTY = IntRange(1, 0)
    }
}
