package unnamed

/**
 * A function that takes 1 argument.
 */
public interface Function1<in P1, out R> : unnamed.Function<R>
