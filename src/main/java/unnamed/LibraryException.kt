package unnamed

/**
 * Unchecked, so callers are not forced to declare or catch it.
 */
class LibraryException : RuntimeException {
    /**
     * Constructs an [LibraryException] with `null`
     * as its error detail message.
     */
    constructor() : super()

    /**
     * Constructs an [LibraryException] with the specified detail message.
     *
     * @param   s   the detail message.
     */
    constructor(s: String) : super(s)
}
