/*
 * Handles an unlock click according to the screening state. A screening that is not authentic
 * calls the listener's onConfirm. An authentic one sends an unlock click for the item to the
 * holder.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.PostDetailItem
import to.valreza.android.model.ScreeningInfo

internal class ScreeningUnlockAction(
    private val screeningInfo: ScreeningInfo,
    private val listener: PostMediaActionListener,
    private val holder: PostDetailPostViewHolder,
    private val item: PostDetailItem
) : () -> Unit {

    override fun invoke() {
        // Only an authentic screening reaches the holder's unlock path, and onConfirm runs only
        // when it is not authentic.
        if (screeningInfo.isAuthentic.not()) {
            listener.onConfirm()
        } else {
            holder.unlockUiIntentListener.onClickUnlock(item)
        }
    }
}
