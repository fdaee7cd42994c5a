package unnamed

/**
 * Ints from start by step up to last, the final value reachable without passing endInclusive.
 */
open class IntProgressionBase(start: Int, endInclusive: Int, val step: Int) : ProgressionBase(), Iterable<Int> {
    val first: Int = start
    val last: Int = progressionLast(start, endInclusive, step)

    /**
     * For example, 5..1 with step 1 has last 1 and is empty, while 3..3 holds just 3.
     */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): Iterator<Int> = IntProgressionIterator(first, last, step)

    companion object {
        fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgressionBase =
            IntProgressionBase(rangeStart, rangeEnd, step)
    }
}
