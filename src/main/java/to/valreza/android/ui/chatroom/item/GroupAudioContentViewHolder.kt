/*
 * Drives one group audio chat row. Click and long-click handlers are wired once in init. Each bind
 * stores the item, the intent callback and a fresh play state, then pushes upload, playback and
 * purchase-timer values into the data binding through flows launched in itemScope. Clicks read
 * boundItem and intentHandler at click time, so they do nothing before bind or after releaseAudio
 * clears them. The Compose views for text, status and group target are set in bind and send their
 * callbacks back through the same dispatch methods.
 */
package to.valreza.android.ui.chatroom.item

import androidx.compose.material.MaterialTheme
import androidx.lifecycle.asFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive

import app.databinding.ItemChatContentGroupAudioBinding

import to.valreza.android.R
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.repo.UploadRepository
import to.valreza.android.ui.chatroom.PlayerFactory
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.groupMessageTarget.GroupMessageTarget
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.status.ChatMessageStatus
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.compose.onCancelItemScope
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.GroupChatUiIntent
import to.valreza.android.ui.model.chat.message.audio.ChatAudioContentUi
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayIntent
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayState
import to.valreza.android.ui.model.chat.message.audio.loadThumbnail
import to.valreza.android.ui.model.chat.message.group.ChatUiGroupMsgTarget
import to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

/**
 * itemScope bounds every coroutine this holder starts, and its cancellation triggers releaseAudio.
 */
class GroupAudioContentViewHolder(
    private val itemScope: CoroutineScope,
    private val binding: ItemChatContentGroupAudioBinding,
    private val playerRepo: PlayerFactory
) {
    /**
     * Null before the first bind and after release; every click path returns early when it is
     * null.
     */
    private var boundItem: ChatUi.AudioMsg.Group? = null
    private var intentHandler: ((GroupChatUiIntent) -> Unit)? = null
    /**
     * Replaced on each bind, so the play and pause buttons always act on the most recent state.
     */
    private var playState: ChatUiAudioMsgPlayState? = null
    /**
     * Starts from a default ChatUiUploadUiState, and only observeUpload changes it.
     */
    private val uploadUiState = MutableStateFlow(ChatUiUploadUiState())
    /**
     * Starts empty and changes only while startPurchaseTimeLeftUpdates is running.
     */
    private val purchaseTimeLeftText = MutableStateFlow<CharSequence>("")

    init {
        // Sends Release to the player and drops the item and handler references when the item
        // scope is cancelled through onCancelItemScope.
        itemScope.onCancelItemScope { releaseAudio() }
        // Returning true consumes the long press, so no ordinary click fires after the reply
        // action.
        listOf(binding.chatBubble, binding.content.actionButton).forEach { view ->
            view.setOnLongClickListener {
                sendReply()
                true
            }
        }
        listOf(binding.content.actionButton, binding.content.thumbnailImage).forEach {
            it.setOnClickListener {
                // Clicks before bind or after release are ignored.
                val item = boundItem ?: return@setOnClickListener
                intentHandler?.invoke(CommonChatUiIntent.OnChatAudioMessageClick(item))
            }
        }
        binding.content.playButton.setOnClickListener {
            playState?.onIntent(ChatUiAudioMsgPlayIntent.Play)
        }
        binding.content.pauseButton.setOnClickListener {
            playState?.onIntent(ChatUiAudioMsgPlayIntent.Pause)
        }
    }

    fun bind(
        item: ChatUi.AudioMsg.Group,
        onIntent: (GroupChatUiIntent) -> Unit
    ) {
        // Each bind creates a new play state, keyed from listUid combined with the item's
        // hashCode.
        val state = ChatUiAudioMsgPlayState(
            itemScope,
            playerRepo,
            item.audioMsgCommon.audio,
            item.listUid + item.hashCode()
        )
        playState = state
        boundItem = item
        intentHandler = onIntent
        binding.group = item
        // Each flow below is collected in itemScope, so these collectors keep running until that
        // scope ends.
        uploadUiState.onEach(binding::setUploadUiState).valrezaLaunchIn(itemScope)
        state.uiState.onEach { playUiState ->
            binding.playUiState = playUiState
            binding.content.playUiState = playUiState
            // Both bindings are flushed immediately so the play and pause views update together
            // instead of waiting for the next frame.
            binding.executePendingBindings()
            binding.content.executePendingBindings()
        }.valrezaLaunchIn(itemScope)
        purchaseTimeLeftText.onEach(binding::setText).valrezaLaunchIn(itemScope)

        bindText(item.chatText)
        bindStatus(item.chatInfo.timeStamp, item.chatInfo.isTimeStampVisible, item.chatInfo.status)
        bindGroupTarget(item.groupMsgTarget)
        startPurchaseTimeLeftUpdates(item, purchaseTimeLeftText)
        // The thumbnail loads for every audio, but upload progress is observed only for Local
        // audio.
        item.audioMsgCommon.audio.also {
            if (it is ChatAudioContentUi.Local) {
                observeUpload(it, uploadUiState)
            }
        }.loadThumbnail(binding.content.thumbnailImage)

        // Flushes both bindings now, so the row shows the new item before bind returns.
        binding.executePendingBindings()
        binding.content.executePendingBindings()
    }

    /**
     * Release is sent before playState is nulled, because afterwards the state can no longer be
     * reached.
     */
    private fun releaseAudio() {
        this.playState?.onIntent(ChatUiAudioMsgPlayIntent.Release)
        this.boundItem = null
        this.intentHandler = null
        this.playState = null
    }

    private fun startPurchaseTimeLeftUpdates(
        item: ChatUi.AudioMsg,
        purchaseTimeLeftTextFlow: MutableStateFlow<CharSequence>
    ) {
        // When the layout is hidden, no timer coroutine starts, and the text keeps whatever value
        // it already had.
        if (!item.audioMsgCommon.isPurchaseTimeLeftLayoutVisible) return
        itemScope.valrezaLaunch(Dispatchers.Default) {
            val context = binding.root.context
            // Runs on Dispatchers.Default until itemScope is cancelled, rebuilding the text every
            // 200 ms, which is about five refreshes per second.
            while (isActive) {
                purchaseTimeLeftTextFlow.value = item.buildPurchaseTimeLeftText(context)
                delay(200L)
            }
        }

    }

    /**
     * offset is a character position in the text, and handleLinkClick decides from the chat text
     * whether it hit a link.
     */
    private fun dispatchTextClick(offset: Int) {
        val item = boundItem ?: return
        val handler = intentHandler ?: return
        handleLinkClick(item.chatInfo, item.chatText, offset, handler)
    }

    private fun sendReply() {
        val context = binding.root.context
        val item = boundItem ?: return
        val handler = intentHandler ?: return
        // Opens the conversation without sending a reply directly, and uses the audio reply string
        // as the quoted body.
        dispatchMsgLongClick(
            item.chatInfo.id,
            item.chatInfo.fromUid,
            context.getString(R.string.chat_item_reply_body_audio),
            isGroupMessage = false,
            isMyMessage = true,
            isHiddenOnFromUser = item.chatInfo.isHiddenOnFromUser,
            onIntent = handler
        )
    }

    private fun dispatchFailedLayoutClick() {
        val item = boundItem ?: return
        val handler = intentHandler ?: return
        // Messages without a localId produce no intent.
        val localId = item.chatInfo.localId ?: return
        handler.invoke(GroupChatUiIntent.OnFailedLayoutClickIntent(localId))
    }

    private fun bindGroupTarget(target: ChatUiGroupMsgTarget?) {
        // intentHandler is passed as it stands, so it is null if the row has already been
        // released.
        binding.groupMessageTarget.setContent {
            MaterialTheme {
                GroupMessageTarget(
                    target = target,
                    onIntent = intentHandler
                )
            }
        }
    }

    private fun bindStatus(
        timestamp: String,
        isTimestampVisible: Boolean,
        chatStatus: ChatStatus
    ) {
        binding.statusView.setContent {
            MaterialTheme {
                // The click goes through dispatchFailedLayoutClick, so it uses whichever item is
                // bound when the click happens.
                ChatMessageStatus(
                    timeStamp = timestamp,
                    isTimeStampVisible = isTimestampVisible,
                    chatStatus = chatStatus,
                    onClick = { dispatchFailedLayoutClick() }
                )
            }
        }
    }

    private fun bindText(chatText: ChatText) {
        binding.content.textComposeView.setContent {
            MaterialTheme {
                CommonTextChatComponent(
                    chatText,
                    false,
                    onClick = { dispatchTextClick(it) },
                    onLongClick = { sendReply() }
                )
            }
        }
    }

    private fun observeUpload(
        item: ChatAudioContentUi.Local,
        uploadUiStateBinding: MutableStateFlow<ChatUiUploadUiState>
    ) {
        itemScope.valrezaLaunch(Dispatchers.Default) {
            // The observer key is built from the audio's localId with a fixed trailing index of 0.
            UploadRepository.getInstance()
                .observeUpload("chatMedia:${item.localId}:0")
                .asFlow()
                .collect {
                    // Retry until the progress update is applied atomically
                    do {
                        // copy keeps every other field of the current state and only forces
                        // isProgressLayoutVisible to true and updates the percentage. If another writer changes
                        // the value between this read and compareAndSet, the loop reads it again.
                        val oldState = uploadUiStateBinding.value
                        val newState = oldState.copy(
                            isProgressLayoutVisible = true,
                            progressInPercent = item.buildUploadProgressInPercent(it)
                        )
                    } while (!uploadUiStateBinding.compareAndSet(oldState, newState))
                }
        }
    }
}
