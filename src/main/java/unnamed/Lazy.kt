/*
 * Read-only holder whose content is read through the value property.
 */
package unnamed

interface Lazy<out T> {
    val value: T
}
