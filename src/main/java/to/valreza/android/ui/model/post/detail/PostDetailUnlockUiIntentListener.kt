/*
 * Callback for the post detail screen to report an unlock tap.
 */
package to.valreza.android.ui.model.post.detail

import to.valreza.android.model.PostDetailItem

interface PostDetailUnlockUiIntentListener {
    fun onClickUnlock(item: PostDetailItem)
}
