/*
 * Base helper for chat content view holders. It stores the message side and exposes the holder's
 * coroutine scope, item view and resources. It also maps boolean conditions to View visibility
 * constants and scales media sizes down to a maximum width.
 */
package to.valreza.android.ui.chatroom.item

import android.util.Size
import android.view.View
import to.valreza.android.utils.Log

open class ContentViewHolderHelper(
    val isMine: Boolean,
    val vh: ChatContentViewHolder
) {
    protected val itemScope = vh.itemScope

    protected val itemView = vh.itemView

    /**
     * A getter, so resources are re-read from the item view on each access.
     */
    protected val resources get() = itemView.resources

    fun goneWhen(cond: Boolean): Int = Companion.goneWhen(cond)

    fun invisibleWhen(cond: Boolean): Int = Companion.invisibleWhen(cond)

    companion object {
        private const val TAG = "ContentVHHelper"
        private fun goneWhen(cond: Boolean) = if (cond) View.GONE else View.VISIBLE

        private fun invisibleWhen(cond: Boolean) = if (cond) View.INVISIBLE else View.VISIBLE

        fun scaleToFit(
            maxWidth: Int,
            width: Int,
            height: Int
        ): Size {
            val widthRatio = maxWidth.toFloat() / width
            Log.debug(TAG, "wr: $widthRatio, $width, $height")
            // Only shrinks and keeps the aspect ratio: maxWidth 300 with 600×400 gives 300×200,
            // while 200×400 stays as is. A width of 0 makes the ratio Infinity or NaN, and the
            // size is returned unchanged.
            return if (widthRatio < 1f) {
                Size(maxWidth, (height.toFloat() * widthRatio).toInt())
            } else {
                Size(width, height)
            }
        }
    }
}
