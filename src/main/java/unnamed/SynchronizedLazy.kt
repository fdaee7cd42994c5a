/*
 * Computes a value on first read and caches it. A volatile read skips the lock once the value is
 * set, and the UNINITIALIZED sentinel lets null be a real cached value. The lock is the given
 * object, or the instance itself.
 */
package unnamed

import java.io.Serializable

class SynchronizedLazy<T>(initializer: Function0<T>, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: Function0<T>? = initializer
    @Volatile
    private var _value: Any? = UNINITIALIZED
    private val lock = lock ?: this

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED) {
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED) {
                    _v2 as T
                } else {
                    // If the initializer throws, nothing is stored and the initializer is kept, so
                    // the next read runs it again. On success it is dropped.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    fun isInitialized(): Boolean = _value !== UNINITIALIZED

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** The value of a SynchronizedLazy whose initializer has not run yet. */
object UNINITIALIZED
