package unnamed

/**
 * The type with only one value: the Unit object.
 */
public object Unit {
    /**
     * Prints as kotlin.Unit, not under this package's name.
     */
    override fun toString() = "kotlin.Unit"
}
