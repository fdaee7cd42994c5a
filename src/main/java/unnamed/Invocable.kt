/*
 * Interface that adds no members of its own to ResultProvider.
 */
package unnamed

interface Invocable<out R> : ResultProvider<R>
