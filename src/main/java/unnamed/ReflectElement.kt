/*
 * An interface that declares nothing, so implementing it adds no behaviour.
 */
package unnamed

interface ReflectElement
