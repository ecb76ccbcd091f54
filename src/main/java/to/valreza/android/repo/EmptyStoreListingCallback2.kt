/*
 * An empty () -> Unit lambda; calling it changes nothing.
 */
package to.valreza.android.repo

val EmptyStoreListingCallback2 = { /* no-op */ }
