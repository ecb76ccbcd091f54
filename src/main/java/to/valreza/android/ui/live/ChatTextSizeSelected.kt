/*
 * Handles a chosen chat text size in three steps: it stores the size through the view model, sets
 * the font size sheet closed, and toasts a message naming the new size.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.lifecycleScope
import to.valreza.android.R
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatTextSize
import to.valreza.android.utils.valrezaLaunch

internal class ChatTextSizeSelected(private val activity: LiveCastActivity) {
    fun onChatTextSizeSelected(textSize: LiveCastMsgChatTextSize) {
        LiveCastActivity.getViewModel(activity).updateChatItemTextSize(textSize)
        LiveCastActivity.getFontSizeSheetOpen(activity).value = false
        // The when covers all three sizes, so adding a size to the enum needs a new branch here.
        // For example, Big picks the font_size_changed_to_big string.
        val string = when (textSize) {
            LiveCastMsgChatTextSize.Small -> activity.getString(R.string.toast_live_cast_font_size_changed_to_small)
            LiveCastMsgChatTextSize.Normal -> activity.getString(R.string.toast_live_cast_font_size_changed_to_normal)
            LiveCastMsgChatTextSize.Big -> activity.getString(R.string.toast_live_cast_font_size_changed_to_big)
        }
        // The toast is sent from a coroutine on the activity's lifecycle scope because
        // showChatTextSizeToast suspends.
        activity.lifecycleScope.valrezaLaunch { showChatTextSizeToast(string) }
    }
}
