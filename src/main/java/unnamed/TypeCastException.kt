package unnamed

/**
 * Thrown when an implicit or explicit cast fails because the value being cast does not match the expected type of the
 * cast or the expected type is not nullable but the value being cast is null.
 */
public open class TypeCastException : ClassCastException {
    /**
     * Subclass of ClassCastException, so catching that also catches this.
     */
    public constructor(message: String?) : super(message)
}
