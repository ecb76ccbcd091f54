/*
 * Binds a chat item for a roulette reward sent by another user. It fills the reward text and a
 * fixed roulette image right away. It looks up the roulette owner's profile in a coroutine on
 * itemScope, so the title is written after bindToOtherContent has returned. Long-press on the
 * item's views sends a fixed reply string to onChatLongClicked.
 */
package to.valreza.android.ui.chatroom.item

import androidx.lifecycle.LiveData
import app.databinding.ItemChatContentOtherRouletteRewardBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.Profile
import to.valreza.android.model.RouletteRewardWrapper
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class OtherRouletteRewardContentViewHolder(
    itemScope: CoroutineScope,
    private val binding: ItemChatContentOtherRouletteRewardBinding,
    private val eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit,
) : OtherChatContentViewHolder(itemScope, binding.root, eventListener) {

    override fun bindContent(profile: LiveData<Profile?>?, content: ChatContent?) {
        val context = binding.root.context
        // Only RouletteRewardWrapper data starts the owner lookup; null content or any other data
        // type blanks the title instead.
        when (val rouletteRewardWrapperData = content?.getContentData()) {
            is RouletteRewardWrapper -> itemScope.valrezaLaunch {
                try {
                    val rouletteUser =
                        withContext(Dispatchers.IO) { ProfileRepository.getInstance().getProfileSuspend(rouletteRewardWrapperData.roulette.ownerId) }
                    binding.rouletteName.text = context.getString(R.string.chat_item_roulette_title, rouletteUser?.name ?: "")
                } catch (e: Exception) {
                    binding.rouletteName.text = ""
                    Log.errorWithThrowable(TAG, "bindRouletteRewardContent failed", e)
                    ValrezaSentry.capture(e)
                }
            }
            else -> {
                binding.rouletteName.text = ""
            }
        }
        binding.rewardTitle.text = content?.text ?: ""
        Glide.with(binding.root.context)
            .load(R.drawable.img_roulette)
            .apply(ValrezaGlide.defaultOptions())
            .into(binding.productImage)

        // Long-press reply is attached only for online content that the current user did not send.
        if (content is ChatOnlineContent && !content.isMine) {
            // All four views share one listener that sends the same fixed reply text, so a press
            // anywhere on the item acts the same.
            for (view in listOf(binding.chatBubble, binding.productImage, binding.rouletteName, binding.rewardTitle)) {
                view.setOnLongClickListener {
                    onChatLongClicked(context.getString(R.string.chat_item_reply_body_roulette_win))
                    true
                }
            }
        }
    }

    companion object {
        private const val TAG = "OtherRouletteVH"
    }
}
