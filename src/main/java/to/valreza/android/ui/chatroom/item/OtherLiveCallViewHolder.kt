/*
 * Binds a chat message from another user that holds a live call record: it shows the call state
 * and wires up taps and long presses. The message's raw JSON is parsed into call data. That data
 * is turned into a UI state, together with the sender's profile image, and given to the data
 * binding. Taps start a call through the room callbacks only while the state is CALLING. Long
 * presses send a reply description chosen by call type, unless the message is deleted.
 */
package to.valreza.android.ui.chatroom.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.databinding.ItemChatContentOtherLiveCallBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.LiveCallData
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.model.videoCalling.CallingState
import to.valreza.android.ui.model.videoCalling.UICallState
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.valrezaLaunchIn

class OtherLiveCallViewHolder(
    itemScope: CoroutineScope,
    private val binding: ItemChatContentOtherLiveCallBinding,
    eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit,
) : OtherChatContentViewHolder(
    itemScope,
    binding.root,
    eventListener
) {
    /**
     * Kept as a field so startCall can reach the callbacks; the constructor parameter is otherwise
     * only handed to the superclass.
     */
    private val eventListener: ChatRoomCallbacks = eventListener
    override fun bindContent(
        profile: LiveData<Profile?>?,
        content: ChatContent?
    ) {
        val context = binding.root.context

        // Parse live call data
        val liveCallData =
            JsonUtils.fromJson<LiveCallData>(
                content?.rawJson?.rawData,
                LiveCallData::class.java
            ) ?: return
        // Binding stops here, before any view is touched, if the JSON fails to parse or the
        // content is not online content.
        val chatContent =
            (content as? ChatOnlineContent) ?: return
        // Re-run the bindings whenever the profile changes.
        profile
            ?.asFlow()
            ?.onEach { loaded ->
                binding.callState = toUiState(liveCallData, context, loaded?.profileUrl)
                binding.executePendingBindings()
            }
            ?.valrezaLaunchIn(itemScope)
        // Read once from the LiveData's current value, so this is null when there is no profile or
        // it has not loaded yet.
        val imageUrl = profile?.value?.profileUrl
        val uiState = toUiState(liveCallData, context, imageUrl)
        binding.callState = uiState

        // Applies callState to the views right away instead of on the next frame.
        binding.executePendingBindings()

        listOf(
            binding.videoItem.cardItem,
            binding.videoItem.leadingIcon,
            binding.videoItem.titleText,
            binding.videoItem.subtitleText,
            binding.videoItem.goldText
        ).forEach {
            // Setting a null listener still marks the view clickable, which would swallow taps
            // meant for the card, so both flags are reset as inflated.
            it.setOnClickListener(null)
            it.setOnLongClickListener(null)
            it.isClickable = false
            it.isLongClickable = false
        }
        // The card gets this tap listener even when the message is deleted.
        if (uiState.callingState == CallingState.CALLING) {
            binding.videoItem.cardItem.setOnClickListener {
                startCall(liveCallData, chatContent, uiState)
            }
        }
        // Deleted messages get no long-press reply action.
        if (!chatContent.isDeleted) {
            listOf(
                binding.videoItem.cardItem,
                binding.videoItem.leadingIcon,
                binding.videoItem.titleText,
                binding.videoItem.subtitleText,
                binding.videoItem.goldText
            ).forEach {
                it.setOnLongClickListener {
                    val description = when (uiState.callType) {
                        CallType.VIDEO -> {
                            context.getString(R.string.chat_item_reply_body_live_call)
                        }
                        CallType.AUDIO -> {
                            context.getString(R.string.chat_item_reply_body_live_call_audio)
                        }
                    }
                    onChatLongClicked(description)
                    // Returning true consumes the long press, so no click fires after it.
                    true
                }
                if (uiState.callingState == CallingState.CALLING) {
                    it.setOnClickListener {
                        startCall(liveCallData, chatContent, uiState)
                    }
                }
            }
        }
    }

    fun startCall(
        liveCallData: LiveCallData,
        chatContent: ChatOnlineContent,
        uiState: UICallState
    ) {
        // Sends the call id, the sender's id and the call type to the room callbacks.
        eventListener.onCallRequested(liveCallData.callId, chatContent.fromUid, uiState.callType)
    }
}
