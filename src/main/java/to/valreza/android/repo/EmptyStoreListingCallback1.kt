/*
 * A () -> Unit lambda whose invocation has no effect.
 */
package to.valreza.android.repo

val EmptyStoreListingCallback1 = { /* no-op */ }
