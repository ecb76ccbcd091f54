/*
 * Does nothing when called; its type is () -> Unit.
 */
package to.valreza.android.repo

val EmptyPostListingCallback2 = { /* no-op */ }
