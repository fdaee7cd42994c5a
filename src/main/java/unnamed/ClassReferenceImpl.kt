package unnamed

class ClassReferenceImpl(private val jClass: Class<*>) : TypedClassRef<Any>, ClassProvider {
    override fun getJClass(): Class<*> = jClass

    /**
     * Equality and hashCode both go through javaObjectType, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean =
            other is ClassReferenceImpl && javaObjectType == other.javaObjectType

    override fun hashCode(): Int = javaObjectType.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
