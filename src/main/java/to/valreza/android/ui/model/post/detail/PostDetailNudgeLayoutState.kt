/*
 * Nudge layout content, empty and hidden by default until text is supplied.
 */
package to.valreza.android.ui.model.post.detail

data class PostDetailNudgeLayoutState(
    val text: String = "",
    val ctaTitle: String = "",
    val isVisible: Boolean = false,
)
