/*
 * Copies an Iterable into a mutable or read-only list, picking the read-only result by element
 * count.
 */
package unnamed

/**
 * Appends all elements to the given [destination].
 */
fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
    for (element in this) destination.add(element)
    return destination
}

fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    // The smart cast makes this call the Collection overload, which copies through the ArrayList
    // constructor.
    if (this is Collection<T>) return this.toMutableList()
    return toCollection(ArrayList<T>())
}

fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        return when (size) {
            0 -> ReadOnlyListUtils.emptyList()
            // A List is read by index; other collections give their iterator's first element.
            1 -> SingletonListUtils.singletonList(if (this is List<T>) get(0) else iterator().next())
            else -> this.toMutableList()
        }
    }
    return ReadOnlyListUtils.optimizeReadOnlyList(this.toMutableList())
}

fun <T> Collection<T>.toMutableList(): MutableList<T> {
    return java.util.ArrayList(this)
}
