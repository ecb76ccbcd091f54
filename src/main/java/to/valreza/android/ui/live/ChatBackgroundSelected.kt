/*
 * Handles a chosen chat background in three steps: it saves the background through the view model,
 * sets the background sheet closed, and toasts a message naming the new background.
 */
package to.valreza.android.ui.live

import androidx.lifecycle.lifecycleScope
import to.valreza.android.R
import to.valreza.android.ui.model.liveCast.chat.LiveCastMsgChatItemBackground
import to.valreza.android.utils.valrezaLaunch

internal class ChatBackgroundSelected(private val activity: LiveCastActivity) {
    fun onChatBackgroundSelected(background: LiveCastMsgChatItemBackground) {
        LiveCastActivity.getViewModel(activity).updateChatItemBackground(background)
        LiveCastActivity.getBackgroundSheetOpen(activity).value = false
        // The when covers None, Light and Heavy, so adding an enum value needs a new branch here.
        // For example, Light picks the chat_background_changed_to_light string.
        val string = when (background) {
            LiveCastMsgChatItemBackground.None -> activity.getString(R.string.toast_live_cast_chat_background_changed_to_none)
            LiveCastMsgChatItemBackground.Light -> activity.getString(R.string.toast_live_cast_chat_background_changed_to_light)
            LiveCastMsgChatItemBackground.Heavy -> activity.getString(R.string.toast_live_cast_chat_background_changed_to_heavy)
        }
        // The toast runs in a coroutine on the activity's lifecycle scope because
        // showChatBackgroundToast suspends.
        activity.lifecycleScope.valrezaLaunch { showChatBackgroundToast(string) }
    }
}
