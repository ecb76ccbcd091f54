/*
 * Callback that receives the tapped post list item on an unlock tap.
 */
package to.valreza.android.ui.model.post.wall

import to.valreza.android.model.PostListItem

/**
 * [PostListItem] のアンロック操作を受け取るリスナー
 */
interface PostListUnlockUiIntentListener {
    fun onClickUnlock(item: PostListItem)
}
