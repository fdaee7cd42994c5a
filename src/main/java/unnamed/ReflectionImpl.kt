/*
 * Open class that extends ReflectionBase without adding members.
 */
package unnamed

open class ReflectionImpl : ReflectionBase()
