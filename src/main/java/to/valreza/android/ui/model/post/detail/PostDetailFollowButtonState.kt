/*
 * Follow button state on a post detail screen, where isFollowing defaults to null rather than
 * false.
 */
package to.valreza.android.ui.model.post.detail

data class PostDetailFollowButtonState(
    val isFollowing: Boolean? = null,
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false,
)
