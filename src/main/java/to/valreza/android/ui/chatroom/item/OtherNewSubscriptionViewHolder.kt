/*
 * Renders a chat item from the other participant that announces a subscription, turning the item's
 * NewSubscriptionData into HTML-styled text. When a previous membership exists, the text describes
 * an upgrade from the old plan title to the new one. Otherwise it is a plain new-subscription
 * message with the current plan title. For online messages that are not deleted, long-pressing the
 * bubble or the text hands a fixed reply-preview string to onChatLongClicked.
 */
package to.valreza.android.ui.chatroom.item

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import app.databinding.ItemChatContentOtherNewSubscriptionBinding
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.NewSubscriptionData
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.ChatRoomCallbacks

class OtherNewSubscriptionViewHolder(
    itemScope: CoroutineScope,
    private val binding: ItemChatContentOtherNewSubscriptionBinding,
    private val eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit
): OtherChatContentViewHolder(itemScope, binding.root, eventListener) {

    companion object {
        const val TAG = "OtherNewSubsVH"
    }

    override fun bindContent(profile: LiveData<Profile?>?, content: ChatContent?) {
        val context = binding.root.context
        // The as? cast yields null for null content or for any other data type, and in that case
        // the text view is not set here.
        val contentData = content?.getContentData() as? NewSubscriptionData

        if (contentData != null) {
            binding.text.text = if (contentData.previousMembership != null) {
                // Each plan title is first wrapped in the same format resource, and both wrapped
                // strings are then placed into the description, which is parsed as HTML in legacy
                // mode.
                val previousPlanTitleNameHtml = context.getString(R.string.chat_item_upgrade_subscription_formatV2, contentData.previousMembership.previousMembershipTitle)
                val currentPlanTitleNameHtml = context.getString(R.string.chat_item_upgrade_subscription_formatV2, contentData.membershipPlanTitle)
                HtmlCompat.fromHtml(context.getString(R.string.chat_item_upgrade_subscription_desc, previousPlanTitleNameHtml, currentPlanTitleNameHtml), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                HtmlCompat.fromHtml(context.getString(R.string.chat_item_new_subscription_desc, contentData.membershipPlanTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        if (content is ChatOnlineContent && !content.isDeleted) {
            listOf(binding.chatBubble, binding.text).forEach {
                // Returning true consumes the long press, so no click handling follows it.
                it.setOnLongClickListener {
                    val messageText = context.getString(R.string.chat_item_reply_body_subscription_start)
                    onChatLongClicked(messageText)
                    true
                }
            }
        } else {
            listOf(binding.chatBubble, binding.text).forEach {
                it.setOnLongClickListener(null)
            }
        }
    }
}
