/*
 * Declaration container that can also return a Java Class through getJClass.
 */
package unnamed

interface ClassProvider : DeclarationContainer {
    fun getJClass(): Class<*>
}
