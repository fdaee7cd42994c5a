/*
 * Creates a lazy value backed by SynchronizedLazy, which locks on itself.
 */
package unnamed

fun <T> lazy(initializer: Function0<T>): Lazy<T> = SynchronizedLazy(initializer)
