/*
 * Class reference typed by T that combines member container, element and classifier interfaces.
 */
package unnamed

interface TypedClassRef<out T : Any> : MemberContainer, ReflectElement, TypeClassifier
