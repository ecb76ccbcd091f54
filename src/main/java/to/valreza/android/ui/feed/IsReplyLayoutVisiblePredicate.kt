/*
 * Decides whether the reply layout shows from the owner flag and the access tier.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostAccessTier

object IsReplyLayoutVisiblePredicate : Function1<Pair<Boolean, PostAccessTier?>, Boolean> {
    override fun invoke(pair: Pair<Boolean, PostAccessTier?>): Boolean {
        val isOwner = pair.first
        val postAccessTier = pair.second
        // Blocked, Deleted or a null tier leave shouldLock false, so only a non-owner with an
        // Accessible or NotAccessible tier gets true.
        val shouldLock = postAccessTier is PostAccessTier.NotAccessible || postAccessTier is PostAccessTier.Accessible

        return !isOwner && shouldLock
    }
}
