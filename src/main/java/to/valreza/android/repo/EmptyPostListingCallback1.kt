/*
 * A lambda of type () -> Unit that does nothing when invoked.
 */
package to.valreza.android.repo

val EmptyPostListingCallback1 = { /* no-op */ }
