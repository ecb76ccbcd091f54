/*
 * State changes for the post wall, here the live button's visibility and its optional badge
 * resource.
 */
package to.valreza.android.ui.model.post.wall

import androidx.annotation.DrawableRes

sealed class PostListMutation {

    data class UpdateLiveButton(
        val isLiveButtonVisible: Boolean,
        @DrawableRes val liveButtonBadgeRes: Int?,
    ) : PostListMutation()

}
