/*
 * Immutable holder for five values of independent, covariant types.
 */
package to.valreza.android.utils

data class Quintuple<out A, out B, out C, out D, out E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)
