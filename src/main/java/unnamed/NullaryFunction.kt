/*
 * Function type whose invoke takes no arguments and returns R.
 */
package unnamed

interface NullaryFunction<out R> : Function<R> {
    fun invoke(): R
}
