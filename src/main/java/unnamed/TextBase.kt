/*
 * Open subclass of TextSupport with no members of its own.
 */
package unnamed

open class TextBase : TextSupport()
