/*
 * An open, empty class that declares nothing and can be subclassed.
 */
package unnamed

open class StringSupport
