/*
 * Wraps java.util.Collections.singletonList, which returns an immutable one-element list.
 */
package unnamed

open class SingletonListUtils {
    companion object {
        @JvmStatic
        fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)
    }
}
