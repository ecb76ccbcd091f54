/*
 * Gathers the raw data behind the post detail screen; every field defaults to null or false, so a
 * default instance holds no user, post or relation.
 */
package to.valreza.android.ui.model.post.detail

import to.valreza.android.data.model.creator.CreatorRelation
import to.valreza.android.model.AuthUser
import to.valreza.android.model.PostDetailItem

data class PostDetailUiData(
    val me: AuthUser? = null,
    val item: PostDetailItem? = null,
    val creatorRelation: CreatorRelation? = null,
    val isFollowOnProgress: Boolean = false,
    val isReplyInputHasFocus: Boolean = false,
)
