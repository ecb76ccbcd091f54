/*
 * Binds a live-call chat item. The call data is parsed from the content's raw JSON, and toUiState
 * turns it into a UI state that is pushed into the data binding. While that state is CALLING, taps
 * turn into a call request through eventListener. For messages from the other side, every part of
 * the call card also gets a long-press reply handler.
 */
package to.valreza.android.ui.chatroom.item

import app.databinding.ItemChatContentMyLiveCallBinding
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.LiveCallData
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.model.videoCalling.CallingState
import to.valreza.android.ui.model.videoCalling.UICallState
import to.valreza.android.utils.JsonUtils

class OtherLiveCallContentViewHolder(
    itemScope: CoroutineScope,
    val binding: ItemChatContentMyLiveCallBinding,
    eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit,
) : MyChatContentViewHolder(itemScope, binding.root, eventListener) {

    override fun bindContentBody(content: ChatContent?) {
        val context = binding.root.context
        // The method returns before binding anything if the JSON is absent or cannot be parsed, or
        // if the content is not ChatOnlineContent.
        val liveCallData = JsonUtils.fromJson(content?.rawJson?.rawData, LiveCallData::class.java) ?: return
        val chatOnlineContent = content as? ChatOnlineContent ?: return

        val uiCallState = toUiState(liveCallData, context)
        binding.setCallState(uiCallState)
        // The new state is applied at once rather than on the next frame, so the card and the
        // listeners below match the same data.
        binding.executePendingBindings()

        // The card can start a call only while the call is still CALLING; other states get no
        // click handler here.
        if (uiCallState.callingState == CallingState.CALLING) {
            binding.videoItem.cardItem.setOnClickListener {
                startCall(liveCallData, chatOnlineContent, uiCallState)
            }
        } else {
            binding.videoItem.cardItem.setOnClickListener(null)
        }

        if (!chatOnlineContent.isMine) {
            for (view in listOf(
                binding.videoItem.cardItem,
                binding.videoItem.leadingIcon,
                binding.videoItem.titleText,
                binding.videoItem.subtitleText,
                binding.videoItem.goldText,
            )) {
                view.setOnLongClickListener {
                    // This when covers every CallType. For example, an AUDIO call replies with the
                    // audio live-call string and a VIDEO call with the video one.
                    val text = when (uiCallState.callType) {
                        CallType.VIDEO -> context.getString(R.string.chat_item_reply_body_live_call)
                        CallType.AUDIO -> context.getString(R.string.chat_item_reply_body_live_call_audio)
                    }
                    onChatLongClicked(text)
                    true
                }
                // The inner views get the same click as the card, so tapping the icon or any text
                // also starts the call.
                if (uiCallState.callingState == CallingState.CALLING) {
                    view.setOnClickListener {
                        startCall(liveCallData, chatOnlineContent, uiCallState)
                    }
                } else {
                    view.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Passes the call id, the content's targetUid and the call type to the listener, which handles
     * the actual start.
     */
    private fun startCall(liveCallData: LiveCallData, chatOnlineContent: ChatOnlineContent, uiCallingState: UICallState) {
        eventListener.onCallRequested(liveCallData.callId, chatOnlineContent.targetUid, uiCallingState.callType)
    }
}
