/*
 * Defines a single-method callback that receives a Throwable; being a fun interface, it can be
 * written as a lambda.
 */
package app.callback

fun interface ErrorCallback {
  fun onError(throwable: Throwable)
}
