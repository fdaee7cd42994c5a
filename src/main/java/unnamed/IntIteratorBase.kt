package unnamed

/**
 * Iterator over ints; next returns nextInt's value.
 */
abstract class IntIteratorBase : Iterator<Int> {
    /**
     * Final, so subclasses supply only nextInt, and next returns its value boxed.
     */
    final override fun next(): Int = nextInt()

    abstract fun nextInt(): Int
}
