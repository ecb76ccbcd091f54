/*
 * Closed set of singleton states for a post's access outcome.
 */
package to.valreza.android.model

sealed class PostAccessTier {
    object Accessible : PostAccessTier()

    object NotAccessible : PostAccessTier()

    object Deleted : PostAccessTier()

    object Blocked : PostAccessTier()
}
