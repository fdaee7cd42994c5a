/*
 * Reflection element interface typed by its result R, with no members.
 */
package unnamed

interface ResultProvider<out R> : ReflectElement
