/*
 * Binds one outgoing audio chat message into a data-bound layout and keeps it updated while
 * itemScope runs. Click and long-click listeners are set once in init, but they read the item and
 * callback that bind stores, so they do nothing before the first bind and after recycling. bind
 * creates a fresh play state and starts collectors in itemScope that push play state, upload
 * progress and purchase countdown text into the binding. The block registered with
 * onCancelItemScope runs onRecycled, which clears the thumbnail, releases the player and drops the
 * stored references.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.lifecycle.asFlow
import app.databinding.ChatMyAudioBinding
import logging.AppLogger
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import to.valreza.android.R
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.repo.UploadRepository
import to.valreza.android.ui.chatroom.PlayerFactory
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.status.ChatMessageStatus
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.compose.onCancelItemScope
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.chat.message.audio.ChatAudioContentUi
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayIntent
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayState
import to.valreza.android.ui.model.chat.message.audio.loadThumbnail
import to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

/**
 * All jobs started here, including collectors, the upload observer and the countdown loop, belong
 * to itemScope and live only as long as it does.
 */
class MyAudioContentViewHolderV2(
    private val itemScope: CoroutineScope,
    private val binding: ChatMyAudioBinding,
    private val playerRepo: PlayerFactory,
) {

    /**
     * While this or onIntent is null, every handler below returns early, so stray taps on an
     * unbound or recycled view are ignored.
     */
    private var currentAudioItem: ChatUi.AudioMsg.My? = null
    private var onIntent: ((MyChatUiIntent) -> Unit)? = null
    /**
     * bind collects these two public flows into the binding, while the upload observer and the
     * countdown job write to them.
     */
    val uploadUiStateFlow = MutableStateFlow(ChatUiUploadUiState())
    val purchaseTimeLeftTextFlow = MutableStateFlow<CharSequence>("")
    /**
     * Replaced on every bind and cleared on recycle, so Play and Pause taps reach only the current
     * message's player.
     */
    private var playState: ChatUiAudioMsgPlayState? = null

    init {
        itemScope.onCancelItemScope {
            onRecycled()
        }
        // Returning true consumes the long press, so the ordinary click on the action button does
        // not also fire.
        arrayOf<View>(
            binding.chatBubble,
            binding.content.actionButton
        ).forEach {
            it.setOnLongClickListener { showReplyMenu(); true }
        }
        // These taps go to the parent as an intent, unlike the inline play and pause buttons,
        // which drive playState directly.
        arrayOf<View>(
            binding.content.actionButton,
            binding.content.thumbnailImage,
        ).forEach {
            it.setOnClickListener {
                onAudioButtonClick()
            }
        }

        binding.content.playButton.setOnClickListener {
            onPlayClicked()
        }

        binding.content.pauseButton.setOnClickListener {
            onPauseClicked()
        }
    }
    private fun onPlayClicked() {
        playState?.onIntent(ChatUiAudioMsgPlayIntent.Play)
    }

    private fun onPauseClicked() {
        playState?.onIntent(ChatUiAudioMsgPlayIntent.Pause)
    }

    private fun onAudioButtonClick() {
        val referenceAudio = currentAudioItem ?: return
        val onIntentBinding = onIntent ?: return
        onIntentBinding(CommonChatUiIntent.OnChatAudioMessageClick(referenceAudio))
    }

    /**
     * Each call builds a new play state and launches new collectors in itemScope, and they run
     * until that scope ends. playState is stored before any listener can use it.
     */
    fun bind(item: ChatUi.AudioMsg.My, onIntent: (MyChatUiIntent) -> Unit) {
        AppLogger.info("onBindAudio")
        val playState = ChatUiAudioMsgPlayState(
            coroutineScope = itemScope,
            playerRepo = playerRepo,
            audioUrl = item.audioMsgCommon.audio,
            stateKey = item.listUid + item.hashCode()
        ).also { this.playState = it }

        currentAudioItem = item
        this.onIntent = onIntent
        binding.audioMsg = item
        // Each play-state emission goes to both the outer and the nested binding and is flushed at
        // once, so the buttons switch in the same frame.
        playState.uiState.onEach {
            AppLogger.info("onBindAudio playState.uiState")
            binding.playUiState = it
            binding.content.playUiState = it
            binding.executePendingBindings()
            binding.content.executePendingBindings()
        }.valrezaLaunchIn(itemScope)

        uploadUiStateFlow.onEach {
            binding.uploadUiState = it
        }.valrezaLaunchIn(itemScope)

        purchaseTimeLeftTextFlow.onEach {
            binding.statusText = it
        }.valrezaLaunchIn(itemScope)
        setTextContent(item.chatText)
        initStatusComposeView(
            item.chatInfo.timeStamp,
            item.chatInfo.isTimeStampVisible,
            item.chatInfo.status
        )
        // The countdown starts only when the message shows the purchase time-left layout.
        launchPurchaseTimeLeftTextUpdateJob(item, purchaseTimeLeftTextFlow)
        (item.audioMsgCommon.audio as? ChatAudioContentUi.Local)?.let {
            initUploadStatusObserver(it, uploadUiStateFlow)
        }
        item.audioMsgCommon.audio.loadThumbnail(binding.content.thumbnailImage)
        // Flushing both bindings makes the views show the new item right away instead of on the
        // next binding pass.
        binding.executePendingBindings()
        binding.content.executePendingBindings()
    }


    /**
     * Turns a tap position inside the message text into a link action for this message, through
     * the current intent callback.
     */
    private fun dispatchTextOffset(textOffset: Int) {
        val referenceAudio = this.currentAudioItem ?: return
        val onIntentBinding = onIntent ?: return
        handleLinkClick(
            chatInfo = referenceAudio.chatInfo,
            chatText = referenceAudio.chatText,
            offset = textOffset,
            onIntent = onIntentBinding,
        )
    }

    private fun showReplyMenu() {
        val root = binding.root
        val context = root.context
        val referenceAudio = currentAudioItem ?: return
        val onIntentBinding = onIntent ?: return
        dispatchMsgLongClick(
            referenceAudio.chatInfo.id,
            referenceAudio.chatInfo.fromUid,
            context.getString(R.string.chat_item_reply_body_audio),
            false,
            true,
            referenceAudio.chatInfo.isHiddenOnFromUser,
            onIntentBinding
        )
    }

    private fun onFailedLayoutClick() {
        val referenceAudio = currentAudioItem ?: return
        val onIntentBinding = onIntent ?: return
        // A failed message without a localId cannot be retried, so the tap is dropped.
        val localId = referenceAudio.chatInfo.localId ?: return
        onIntentBinding(MyChatUiIntent.OnFailedLayoutClickIntent(localId))
    }

    /**
     * The Compose content is replaced on each bind, so the status row always shows the latest
     * timestamp and status.
     */
    private fun initStatusComposeView(timestamp: String, isTimestampVisible: Boolean, chatStatus: ChatStatus) {
        binding.statusComposeView.setContent {
            MaterialTheme {
                ChatMessageStatus(
                    timeStamp = timestamp,
                    isTimeStampVisible = isTimestampVisible,
                    chatStatus = chatStatus,
                    onClick = { onFailedLayoutClick() }
                )
            }
        }
    }

    private fun setTextContent(chatText: ChatText) {
        binding.content.textComposeView.setContent {
            MaterialTheme {
                CommonTextChatComponent(
                    chatText = chatText,
                    isMyChat = false,
                    onClick = { offset: Int ->
                        dispatchTextOffset(offset)
                    },
                    onLongClick = {
                        showReplyMenu()
                    }
                )
            }
        }
    }

    /**
     * Upload progress is watched under the key "chatMedia:<localId>:0". collectLatest keeps only
     * the newest status, and update copies the state so other fields stay as they were. The first
     * status also makes the upload layout visible.
     */
    private fun initUploadStatusObserver(
        chatAudioItem: ChatAudioContentUi.Local,
        uploadUiStateBinding: MutableStateFlow<ChatUiUploadUiState>
    ) {
        itemScope.valrezaLaunch(Dispatchers.Main) {
            UploadRepository.getInstance().observeUpload("chatMedia:${chatAudioItem.localId}:0")
                .asFlow()
                .collectLatest { status ->
                    uploadUiStateBinding.update {
                        it.copy(
                            isProgressLayoutVisible = true,
                            progressInPercent = chatAudioItem.buildUploadProgressInPercent(status)
                        )
                    }
                }
        }
    }

    /**
     * The text is rebuilt about every 200 ms, which is five times a second, so the countdown looks
     * smooth. When itemScope is cancelled, delay throws and isActive turns false, which ends the
     * loop.
     */
    private fun launchPurchaseTimeLeftTextUpdateJob(currentAudio: ChatUi.AudioMsg.My, textFlow: MutableStateFlow<CharSequence>) {
        val isTimeLeftLayoutVisible = currentAudio.audioMsgCommon.isPurchaseTimeLeftLayoutVisible
        if (isTimeLeftLayoutVisible.not()) return
        itemScope.valrezaLaunch(Dispatchers.Main) {
            val root = binding.root
            val context = root.context
            while (isActive) {
                textFlow.value = currentAudio.buildPurchaseTimeLeftText(context)
                delay(200)
            }
        }
    }

    private fun onRecycled() {
        AppLogger.info("onRecycledAudio")
        // Cancels any pending Glide load, so a recycled view cannot later receive the old
        // message's thumbnail.
        Glide.with(binding.content.thumbnailImage).clear(binding.content.thumbnailImage)
        // The player is released before the reference is cleared, because after that nothing else
        // can reach it.
        playState?.onIntent(ChatUiAudioMsgPlayIntent.Release)
        currentAudioItem = null
        onIntent = null
        playState = null
    }
}
