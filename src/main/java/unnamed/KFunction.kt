/*
 * Interface extending Function with the same covariant result type R.
 */
package unnamed

interface KFunction<out R> : unnamed.Function<R>
