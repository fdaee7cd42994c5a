/*
 * Open class adding nothing to ReflectionSupport.
 */
package unnamed

open class ReflectionBase : ReflectionSupport()
