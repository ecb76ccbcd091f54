/*
 * State changes for the post wall, here the live button's visibility and its optional badge
 * resource.
 */
package to.valreza.android.ui.model.post.wall

import i.v_2

sealed class PostListMutation {

    data class UpdateLiveButton(
        val isLiveButtonVisible: Boolean,
        @v_2 val liveButtonBadgeRes: Int?,
    ) : PostListMutation()

}
