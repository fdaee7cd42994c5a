/*
 * An empty open class with no members, left open for subclasses.
 */
package unnamed

open class RangeSupport
