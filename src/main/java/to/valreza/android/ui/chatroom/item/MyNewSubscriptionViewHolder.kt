/*
 * Renders a chat item on top of MyChatContentViewHolder that announces a new or upgraded
 * subscription, with its text taken from NewSubscriptionData. bindContentBody builds one
 * HTML-styled sentence from string resources and plan titles. For online messages that are not
 * deleted, it then attaches one long-click handler to both the bubble and the text. That handler
 * passes a fixed reply-preview string to onChatLongClicked, never the rendered sentence.
 */
package to.valreza.android.ui.chatroom.item

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.NewSubscriptionData
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import app.databinding.ItemChatContentMyNewSubscriptionBinding

class MyNewSubscriptionViewHolder (
    itemScope: CoroutineScope,
    private val binding: ItemChatContentMyNewSubscriptionBinding,
    eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (content: String) -> Unit
) : MyChatContentViewHolder(
    itemScope,
    binding.root,
    eventListener = eventListener
) {
    companion object {
        const val TAG = "MyNewSubsVH"
    }

    /**
     * Returning true consumes the long press, so no ordinary click fires after it.
     */
    private fun onSubscriptionLongClick(context: Context, view: View): Boolean {
        val copyContent = context.getString(R.string.chat_item_reply_body_subscription_start)
        onChatLongClicked(copyContent)
        return true
    }

    override fun bindContentBody(content: ChatContent?) {
        val context = binding.root.context

        (content?.getContentData() as? NewSubscriptionData)?.let { newSubscriptionData ->
            val description = if (newSubscriptionData.previousMembership != null) {
                // An upgrade wraps the old and new plan titles in the same format resource and
                // feeds both into the upgrade sentence; the !! relies on the null check just
                // above.
                val previousPlanTitle = context.getString(R.string.chat_item_upgrade_subscription_formatV2, newSubscriptionData.previousMembership!!.previousMembershipTitle)
                val planTitle = context.getString(R.string.chat_item_upgrade_subscription_formatV2, newSubscriptionData.membershipPlanTitle)
                // Flag 0 is HtmlCompat's legacy parsing mode, so markup in the resources renders
                // as styled text.
                HtmlCompat.fromHtml(
                    context.getString(R.string.chat_item_upgrade_subscription_desc, previousPlanTitle, planTitle),
                    0
                )
            } else {
                HtmlCompat.fromHtml(
                    context.getString(R.string.chat_item_new_subscription_desc, newSubscriptionData.membershipPlanTitle),
                    0
                )
            }
            // When contentData is not NewSubscriptionData, this assignment is skipped and the view
            // keeps whatever text it already had.
            binding.text.text = description
        }

        // long click
        if (content is ChatOnlineContent && !content.isDeleted) {
            arrayOf(binding.chatBubble, binding.text).forEach {
                it.setOnLongClickListener { view ->
                    onSubscriptionLongClick(context, view)
                }
            }
        } else {
            arrayOf(binding.chatBubble, binding.text).forEach {
                it.setOnLongClickListener(null)
            }
        }
    }
}
