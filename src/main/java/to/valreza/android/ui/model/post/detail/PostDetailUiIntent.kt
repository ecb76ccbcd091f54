/*
 * Describes user actions on the post detail screen: picking a post action option, or confirming a
 * pin or an unpin.
 */
package to.valreza.android.ui.model.post.detail

import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem

sealed class PostDetailUiIntent {

    data class OnClickPostActionOption(
        val item: PostActionOptionMenuItem,
    ) : PostDetailUiIntent()

    object OnConfirmPostPin : PostDetailUiIntent()

    object OnConfirmPostUnpin : PostDetailUiIntent()
}
