/*
 * An empty interface that declares no methods, so it serves as a marker.
 */
package unnamed

interface DeclarationContainer
