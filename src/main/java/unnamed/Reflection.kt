package unnamed

object Reflection : ReflectionImpl() {
    /**
     * The lambda's function interface without the kotlin.jvm.functions. prefix, e.g.
     * "Function1<java.lang.String, java.lang.Integer>".
     */
    @JvmStatic
    fun renderLambdaToString(lambda: LambdaImpl<*>): String {
        // Falls back to the superclass when the lambda class implements no interface.
        val type = lambda.javaClass.genericInterfaces.firstOrNull() ?: lambda.javaClass.genericSuperclass
        return type.toString().removePrefix("kotlin.jvm.functions.")
    }
}
