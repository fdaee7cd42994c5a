/*
 * Iterates an int progression from first by step and stops once last is returned, so last must be
 * reachable in whole steps.
 */
package unnamed

import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, private val last: Int, private val step: Int) : IntIteratorBase() {
    private var next: Int
    private var hasNext: Boolean

    init {
        // Empty when step points away from last, e.g. first 5, last 2, step 1.
        hasNext = if (step > 0) first <= last else first >= last
        next = if (hasNext) first else last
    }

    override fun hasNext(): Boolean {
        return hasNext
    }

    override fun nextInt(): Int {
        val value = next
        // Returning last clears hasNext instead of stepping past it.
        if (value == last) {
            if (!hasNext) {
                throw NoSuchElementException()
            }
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
