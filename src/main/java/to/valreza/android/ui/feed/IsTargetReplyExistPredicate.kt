/*
 * True exactly when the reply item passed for deletion is non-null.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.ReplyListItem

object IsTargetReplyExistPredicate : Function1<ReplyListItem?, Boolean> {
    override fun invoke(itemToDelete: ReplyListItem?): Boolean {
        return itemToDelete != null
    }
}
