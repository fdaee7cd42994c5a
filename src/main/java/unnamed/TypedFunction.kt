/*
 * Joins Invocable and Function1 for one argument of type T and result R.
 */
package unnamed

interface TypedFunction<T, out R> : unnamed.Invocable<R>, unnamed.Function1<T, R>
