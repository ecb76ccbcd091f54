/*
 * Sealed root of live cast side effects, so a when over its subclasses can be exhaustive.
 */
package to.valreza.android.model

sealed class LiveCastSideEffect
