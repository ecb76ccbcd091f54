/*
 * Combines the screen's display state for post options, follow button and nudge layout, with the
 * bottom space hidden by default.
 */
package to.valreza.android.ui.model.post.detail

data class PostDetailUiState(
    val postUi: PostDetailPostUi = PostDetailPostUi(),
    val followButtonState: PostDetailFollowButtonState = PostDetailFollowButtonState(),
    val nudgeLayoutState: PostDetailNudgeLayoutState = PostDetailNudgeLayoutState(),
    val isBottomSpaceVisible: Boolean = false,
)
