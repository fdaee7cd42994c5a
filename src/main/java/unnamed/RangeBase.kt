/*
 * Open subclass of RangeSupport that adds no members of its own.
 */
package unnamed

open class RangeBase : RangeSupport()
