/*
 * Marker interface for bounds over a Comparable type, with no members.
 */
package unnamed

interface ComparableBounds<T : Comparable<T>>
