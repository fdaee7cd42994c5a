package unnamed

open class SingletonList {
    companion object {
        /**
         * Returns an immutable one-element list from java.util.Collections.
         */
        @JvmStatic
        fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)
    }
}
