package unnamed

/**
 * A generic function with any number of parameters.
 *
 * @param R return type of the function.
 *
 * @see Function1
 */
public interface Function<out R>
