/*
 * rangeTo builds a step-1 progression; maxOf and minOf return the receiver on ties.
 */
package unnamed

operator fun Int.rangeTo(to: Int): IntProgressionBase {
    return IntProgressionBase.fromClosedRange(this, to, 1)
}

infix fun Int.maxOf(other: Int): Int = if (this >= other) this else other
infix fun Int.minOf(other: Int): Int = if (this <= other) this else other
