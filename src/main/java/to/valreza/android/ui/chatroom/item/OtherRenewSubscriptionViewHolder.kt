/*
 * Shows another user's subscription-renewal notice by formatting the membership plan title into a
 * localized HTML string.
 */
package to.valreza.android.ui.chatroom.item

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import app.databinding.ItemChatContentOtherRenewSubscriptionBinding
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.model.Profile
import to.valreza.android.model.RenewSubscriptionData
import to.valreza.android.ui.chatroom.ChatRoomCallbacks

class OtherRenewSubscriptionViewHolder(
    itemScope: CoroutineScope,
    private val binding: ItemChatContentOtherRenewSubscriptionBinding,
    eventListener: ChatRoomCallbacks,
) : OtherChatContentViewHolder(itemScope, binding.root, eventListener) {

    companion object {
        const val TAG = "OtherNewSubsVH"
    }

    override fun bindContent(profile: LiveData<Profile?>?, content: ChatContent?) {
        val context = binding.root.context
        // If the content is null or carries anything other than RenewSubscriptionData, messageText
        // keeps its text from earlier binds.
        val renewSubscriptionData = content?.getContentData() as? RenewSubscriptionData
        if (renewSubscriptionData != null) {
            // The plan title is substituted before parsing, so it becomes part of the HTML that
            // FROM_HTML_MODE_LEGACY converts into styled text.
            binding.text.text =
                HtmlCompat.fromHtml(
                    context.getString(
                        R.string.chat_item_renew_subscription_desc,
                        renewSubscriptionData.membershipPlanTitle
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        }
    }
}
