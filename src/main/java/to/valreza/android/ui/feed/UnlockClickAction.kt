/*
 * A no-argument action that sends an unlock click for its captured item to the holder's
 * unlockUiIntentListener.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostDetailItem

internal class UnlockClickAction(
    private val holder: PostDetailPostViewHolder,
    private val item: PostDetailItem
) : () -> Unit {

    override fun invoke() {
        holder.unlockUiIntentListener.onClickUnlock(item)
    }
}
