/*
 * Maps a class reference to its boxed Java class, turning primitive classes into their wrapper
 * types.
 */
package unnamed

inline val <T : Any> TypedClassRef<T>.javaObjectType: Class<T>
    get() {
        // The receiver must also be a ClassProvider, or this cast throws ClassCastException.
        val c = (this as ClassProvider).getJClass()
        if (!c.isPrimitive) {
            return c as Class<T>
        }
        // Keys are Java primitive type names; e.g. "int" maps to java.lang.Integer and "void" to
        // java.lang.Void.
        return when (c.name) {
            "double" -> java.lang.Double::class.java as Class<T>
            "int" -> java.lang.Integer::class.java as Class<T>
            "byte" -> java.lang.Byte::class.java as Class<T>
            "char" -> java.lang.Character::class.java as Class<T>
            "long" -> java.lang.Long::class.java as Class<T>
            "void" -> java.lang.Void::class.java as Class<T>
            "boolean" -> java.lang.Boolean::class.java as Class<T>
            "float" -> java.lang.Float::class.java as Class<T>
            "short" -> java.lang.Short::class.java as Class<T>
            else -> (c) as Class<T>
        }
    }
