/*
 * Serializable function base whose string form comes from Reflection.renderLambdaToString.
 */
package unnamed

import java.io.Serializable

abstract class LambdaImpl<R>(arity: Int) : KFunction<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
