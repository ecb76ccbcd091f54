/*
 * Binds a chat row for a roulette reward sent by the current user. The reward text and a fixed
 * roulette image are set right away. The roulette owner's name is fetched in a coroutine on
 * itemScope and written into the title when it arrives, which can be after this method returns.
 * The parent MyChatContentViewHolder calls bindContentBody with the row's content, and every step
 * writes into the same binding. For online content whose long click is enabled, a long press on
 * any part of the bubble sends one reply-body string to onChatLongClicked.
 */
package to.valreza.android.ui.chatroom.item

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import app.databinding.ItemChatContentMyRouletteRewardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.RouletteRewardWrapper
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class MyRouletteRewardContentViewHolder(
    itemScope: CoroutineScope,
    private val binding: ItemChatContentMyRouletteRewardBinding,
    private val eventListener2: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit
) : MyChatContentViewHolder(
    itemScope = itemScope,
    itemView = binding.root,
    eventListener = eventListener2
) {
    companion object {
        const val TAG = "MyRouletteVH"
    }

    /**
     * The pressed view is ignored, so every long press reports the same roulette-win string.
     * Returning true consumes the event, so no click follows it.
     */
    private fun onRewardLongClick(context: Context, v: View): Boolean {
        onChatLongClicked(context.getString(R.string.chat_item_reply_body_roulette_win))
        return true
    }

    override fun bindContentBody(content: ChatContent?) {
        val context = binding.root.context
        (content?.getContentData() as? RouletteRewardWrapper)?.run {
            itemScope.valrezaLaunch {
                try {
                    val profile = withContext(Dispatchers.IO) {
                        ProfileRepository.getInstance().getProfileSuspend(roulette.ownerId)
                    }
                    // A missing profile still produces the title, with an empty string in place of
                    // the name.
                    binding.rouletteName.text =
                        context.getString(R.string.chat_item_roulette_title, profile?.name ?: "")
                } catch (e: Exception) {
                    binding.rouletteName.text = ""
                    Log.errorWithThrowable(TAG, "bindRouletteRewardContent failed", e)
                    ValrezaSentry.capture(e)
                }
            }
        } ?: run {
            binding.rouletteName.text = ""
        }
        binding.rewardTitle.text = content?.text ?: ""
        Glide.with(binding.root.context)
            .load(R.drawable.img_roulette)
            .apply(ValrezaGlide.defaultOptions())
            .into(binding.productImage)
        if (content is ChatOnlineContent && !content.isDeleted) {
            listOf(
                binding.chatBubble,
                binding.productImage,
                binding.rouletteName,
                binding.rewardTitle
            ).forEach { view ->
                view.setOnLongClickListener { v ->
                    onRewardLongClick(context, v)
                }
            }
        }
    }

}
