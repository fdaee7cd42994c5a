/*
 * Copies a collection into an array by walking its iterator instead of trusting size. A collection
 * that yields more or fewer elements than it reported still copies correctly: the array grows when
 * it fills and is trimmed or null-terminated when the iterator ends early. The second form reuses
 * the caller's array when it is large enough.
 */
package unnamed

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    // Shortcut, avoid allocation if empty
    if (collection.size == 0) return EMPTY_ARRAY

    val iterator = collection.iterator()
    // Shortcut, avoid allocation if there are no elements
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any>(collection.size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // Check if we need to grow array
            if (!iterator.hasNext()) break
            // Grow array
            val oldSize = result.size
            // Infix ushr binds looser than the arithmetic, so this is (old*3+1) ushr 1. For
            // example, 4 grows to 6 and 10 grows to 15.
            var newSize = oldSize * 3 + 1 ushr 1
            // When the computed size is not larger, cap it at Integer.MAX_VALUE - 2, or throw if
            // the array is already that big.
            if (newSize <= oldSize) {
                if (oldSize >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Integer.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext())
            return result.copyOf(i)
    }
    return result
}

fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size)
        array
    else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            // Check if we need to grow array
            if (!iterator.hasNext()) break
            val oldSize = result.size
            var newSize = oldSize * 3 + 1 ushr 1
            if (newSize <= oldSize) {
                if (oldSize >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Integer.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // When the caller's array has room to spare, the slot after the last element is set to
            // null instead of trimming.
            if (result === array) {
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
    return result
}
