/*
 * Decides whether the signed-in user wrote the post.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.AuthUser
import to.valreza.android.model.PostDetailItem

object IsOwnerPredicate : Function1<Pair<AuthUser, PostDetailItem?>, Boolean> {
    override fun invoke(pair: Pair<AuthUser, PostDetailItem?>): Boolean {
        val (user, item) = pair
        // A null item or post makes the left side null, so the result is false unless user.uid is
        // also null.
        return item
            ?.post
            ?.authorUid == user.uid
    }
}
