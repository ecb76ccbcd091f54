/*
 * Declares a function that does nothing, marked as available since Kotlin 1.6.
 */
package app.preview

@SinceKotlin("1.6")
fun noOp() {
    // no op
}
