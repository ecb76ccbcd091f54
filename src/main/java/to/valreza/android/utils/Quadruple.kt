/*
 * Immutable four-value tuple; being a data class, it gains equals, hashCode, copy and componentN.
 */
package to.valreza.android.utils

data class Quadruple<out S1, out S2, out S3, out S4>(
    val first: S1,
    val second: S2,
    val third: S3,
    val fourth: S4
)
