package unnamed

class ClassReferenceImpl(private val jClass: Class<*>) : TypedClassRef<Any>, ClassProvider {
    override fun getJClass(): Class<*> = jClass

    /**
     * Equality and hashCode both go through kotlinClassOf, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean =
            other is ClassReferenceImpl && kotlinClassOf() == other.kotlinClassOf()

    override fun hashCode(): Int = kotlinClassOf().hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
