/*
 * Open subclass of CollectionSupport that adds no members of its own.
 */
package unnamed

open class ProgressionBase : CollectionSupport()
