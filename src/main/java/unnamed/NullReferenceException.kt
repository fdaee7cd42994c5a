/*
 * Open NullPointerException subtype built with no message; subclasses can extend it.
 */
package unnamed

open class NullReferenceException : NullPointerException()
