/*
 * Maps a post detail item and a blocked flag to one access tier for the post.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostAccessTier
import to.valreza.android.model.PostDetailItem

object CheckPostAccessTier : Function1<Pair<PostDetailItem?, Boolean?>, PostAccessTier> {
    override fun invoke(pair: Pair<PostDetailItem?, Boolean?>): PostAccessTier {
        val (item, isBlocked) = pair
        val post = item?.post
        // Branch order sets precedence: blocked beats deleted, and deleted beats subscribed,
        // purchased or public. For example, a deleted public post gives Deleted, and a null item
        // with a null flag gives NotAccessible.
        return when {
            isBlocked == true -> PostAccessTier.Blocked
            post?.isDeleted == true -> PostAccessTier.Deleted
            item?.isSubscribed == true ||
                item?.isPurchased == true ||
                (item != null && post?.isPublic == true) -> {
                PostAccessTier.Accessible
            }

            else -> PostAccessTier.NotAccessible
        }
    }
}
