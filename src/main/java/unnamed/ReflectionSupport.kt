/*
 * An open class without members or behaviour, which other classes may extend.
 */
package unnamed

open class ReflectionSupport
