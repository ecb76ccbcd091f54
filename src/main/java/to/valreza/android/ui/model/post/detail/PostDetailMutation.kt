/*
 * Changes to post detail screen state, each carrying a whole new value for one piece: the follow
 * button, the nudge layout, or the action option menu items.
 */
package to.valreza.android.ui.model.post.detail

import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem

sealed class PostDetailMutation {

    data class MutateFollowButtonState(
        val state: PostDetailFollowButtonState,
    ) : PostDetailMutation()

    data class MutateNudgeLayoutState(
        val state: PostDetailNudgeLayoutState,
    ) : PostDetailMutation()

    data class MutateActionOptions(
        val actionOptions: List<PostActionOptionMenuItem>,
    ) : PostDetailMutation()
}
