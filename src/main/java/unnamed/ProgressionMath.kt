package unnamed

fun Int.mod(b: Int): Int {
    // For positive b the result lies in 0 until b, e.g. -7.mod(3) is 2.
    return (this % b).let { if (it < 0) it + b else it }
}

fun progressionLast(start: Int, end: Int, step: Int): Int {
    // Step 0 throws IllegalArgumentException, because no progression could advance.
    require(step != 0) { "Step is zero." }
    if (step > 0) {
        if (start >= end) return end
        // Last value not above end reachable from start, e.g. start 1, end 10, step 4 gives 9.
        return end - differenceModulo(end, start, step)
    } else {
        if (start <= end) return end
        // For example, start 10, end 1, step -4 gives 2, reached through 10, 6, 2.
        return end + differenceModulo(start, end, -step)
    }
}

/**
 * Calculates the not negative difference between two values a to reach b with step of c.
 * step c should be positive
 */
fun differenceModulo(a: Int, b: Int, c: Int): Int {
    // Taking each mod first keeps the subtraction from overflowing.
    return (a.mod(c) - b.mod(c)).mod(c)
}
