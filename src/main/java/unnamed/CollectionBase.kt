/*
 * Open subclass of TextBase that adds no members of its own.
 */
package unnamed

open class CollectionBase : TextBase()
