/*
 * Binds an incoming audio chat message to a data-binding layout and turns taps and long presses
 * into chat intents. bind() stores the item, its intent callback and a fresh play state. It then
 * starts collectors in itemScope that push the playback UI state and the purchase countdown text
 * into the binding. The click handlers read those stored fields and do nothing until bind() has
 * run. When the item scope is cancelled, releasePlayer() sends Release and clears the fields, so
 * later clicks do nothing.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import androidx.compose.material.MaterialTheme
import app.databinding.ChatContentOtherAudioBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import to.valreza.android.model.Profile
import to.valreza.android.R
import to.valreza.android.ui.chatroom.PlayerFactory
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.time.ChatTimeStampItem
import to.valreza.android.ui.compose.onCancelItemScope
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayIntent
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayState
import to.valreza.android.ui.model.chat.message.audio.loadThumbnail
import to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

class OtherAudioContentViewHolderV2(
    val itemScope: CoroutineScope,
    val binding: ChatContentOtherAudioBinding,
    private val playerRepo: PlayerFactory
) {

    /**
     * Holds the latest countdown text and starts empty; the 200 ms job writes it and a collector
     * copies each new value into the binding. A StateFlow drops values equal to its current one,
     * so unchanged text causes no rebind.
     */
    private val purchaseTimeLeftTextFlow = MutableStateFlow<CharSequence>("")

    /**
     * Set by bind() and cleared by releasePlayer(); while it is null, every click handler returns
     * early.
     */
    private var boundItem: ChatUi.AudioMsg.Other? = null
    private var intentListener: ((OtherChatUiIntent) -> Unit)? = null
    private var playState: ChatUiAudioMsgPlayState? = null

    init {
        // Registered once per holder in init, not on each bind, so the player is released when
        // itemScope itself ends.
        itemScope.onCancelItemScope {
            releasePlayer()
        }

        binding.profileImageLayout.profileImage.setOnClickListener(this::onProfileClick)

        val bubble = binding.chatBubble
        // The bubble and the action button share one long-press handler; it returns true, which
        // consumes the press so no click follows it.
        binding.content.actionButton.let {
            listOf(bubble, it)
        }.forEach {
            it.setOnLongClickListener(this::onLongClickReply)
        }

        binding.content.thumbnailImage.setOnClickListener(this::onAudioMessageClick)
        binding.content.actionButton.setOnClickListener(this::onActionButtonClick)

        binding.content.playButton.setOnClickListener(this::onPlayClick)
        binding.content.pauseButton.setOnClickListener(this::onPauseClick)
    }

    private fun onProfileClick(v: View) {
        val intentListener = intentListener ?: return
        // Any link in this chain may be null; profileClickAction receives the nullable profile,
        // and its result is invoked only when non-null.
        val otherProfile = boundItem?.chatInfo?.chatProfile?.otherProfile
        profileClickAction(otherProfile, intentListener)?.invoke()
    }

    private fun onAudioMessageClick(v: View) {
        val bindItem = boundItem ?: return
        intentListener?.invoke(CommonChatUiIntent.OnChatAudioMessageClick(bindItem))
    }

    private fun onActionButtonClick(v: View) {
        val bindItem = boundItem ?: return
        intentListener?.invoke(CommonChatUiIntent.OnChatAudioMsgActionButtonClick(bindItem))
    }

    /**
     * Play and pause go straight to the current play state, not through the intent listener; they
     * are ignored when no state is bound.
     */
    private fun onPlayClick(v: View) {
        playState?.onIntent(ChatUiAudioMsgPlayIntent.Play)
    }

    private fun onPauseClick(v: View) {
        playState?.onIntent(ChatUiAudioMsgPlayIntent.Pause)
    }

    private fun onLongClickReply(v: View?): Boolean {
        sendReply()
        return true
    }

    fun bind(item: ChatUi.AudioMsg.Other, onIntent: (OtherChatUiIntent) -> Unit) {
        // A new play state is built on every bind, keyed by the list uid combined with the item's
        // hash code, so items sharing a uid but differing in hash get separate keys.
        val playState = ChatUiAudioMsgPlayState(
            coroutineScope = itemScope,
            playerRepo = playerRepo,
            audioUrl = item.audioMsgCommon.audio,
            stateKey = item.listUid.plus(item.hashCode())
        )
        this.playState = playState
        boundItem = item
        intentListener = onIntent

        binding.item = item
        // These messages always get a default upload state.
        binding.uploadUiState = ChatUiUploadUiState()
        // Each emission sets both the outer and the nested content binding and flushes both at
        // once, so the play and pause buttons follow the state immediately.
        playState.uiState.onEach { playUiState ->
            binding.playUiState = playUiState
            binding.content.playUiState = playUiState
            binding.executePendingBindings()
            binding.content.executePendingBindings()
        }.valrezaLaunchIn(itemScope)

        purchaseTimeLeftTextFlow.onEach {
            binding.timeLeftText = it
        }.valrezaLaunchIn(itemScope)

        // 初始化聊天文字 compose view
        initTextComposeView(item.chatText)
        initTimestampComposeView(item.chatInfo.timeStamp)

        //加载图片
        val profile = item.chatInfo.chatProfile
        loadProfileImage(profile?.otherProfile)
        // Starts the countdown only when the item asks for the purchase layout; otherwise the flow
        // keeps its previous value.
        launchPurchaseTimeLeftTextUpdateJob(item, purchaseTimeLeftTextFlow)

        binding.content.audioLayout.visibility = View.VISIBLE

        item.audioMsgCommon.audio.loadThumbnail(
            binding.content.thumbnailImage
        )

        // A single flush makes the item, the visibility and the views set above show at once.
        binding.executePendingBindings()
        binding.content.executePendingBindings()
    }

    /**
     * Receives a character offset from the text component and passes it, with the bound message's
     * info and text, to handleLinkClick.
     */
    private fun dispatchTextOffset(offset: Int) {
        val bindItem = boundItem ?: return
        val intentListener = intentListener ?: return
        handleLinkClick(
            chatInfo = bindItem.chatInfo,
            chatText = bindItem.chatText,
            offset = offset,
            onIntent = intentListener
        )
    }

    /**
     * Long presses on the bubble, the action button and the text all end here. The reply preview
     * uses a fixed audio label string instead of message content, and hides the owner info and
     * reply status.
     */
    private fun sendReply() {
        val context = binding.root.context
        val item = boundItem ?: return
        val onIntentListener = intentListener ?: return
        dispatchMsgLongClick(
            chatId = item.chatInfo.id,
            fromUid = item.chatInfo.fromUid,
            text = context.getString(R.string.chat_item_reply_body_audio),
            isGroupMessage = false,
            isMyMessage = false,
            isHiddenOnFromUser = item.chatInfo.isHiddenOnFromUser,
            onIntent = onIntentListener
        )
    }

    /**
     * The second flag passed to the component is false. Link taps and long presses on the text are
     * routed back into this holder.
     */
    private fun initTextComposeView(chatText: ChatText) {
        binding.content.textComposeView.setContent {
            MaterialTheme {
                CommonTextChatComponent(
                    chatText,
                    false,
                    onClick = this::dispatchTextOffset,
                    onLongClick = this::sendReply
                )
            }
        }
    }

    private fun initTimestampComposeView(timestamp: String) {
        binding.statusComposeView.setContent {
            MaterialTheme {
                ChatTimeStampItem(timeStamp = timestamp)
            }
        }
    }

    /**
     * 这个 job 用于每200ms刷新一次purchase 剩余时间
     */
    private fun launchPurchaseTimeLeftTextUpdateJob(
        item: ChatUi.AudioMsg.Other,
        purchaseTimeLeftTextFlow: MutableStateFlow<CharSequence>
    ) {
        // Returning here means no timer job runs for messages without the purchase layout.
        if (!item.audioMsgCommon.isPurchaseTimeLeftLayoutVisible) {
            return
        }

        // 如果需要展示 purchase time left view
        itemScope.valrezaLaunch(Dispatchers.Default) {
            val context = binding.root.context
            // The loop stops when itemScope is cancelled. Each pass rebuilds the text from the
            // item, so the countdown refreshes about five times a second (1000 / 200).
            while (isActive) {
                val text = item.buildPurchaseTimeLeftText(context)
                purchaseTimeLeftTextFlow.value = text
                delay(200)
            }
        }
    }

    private fun loadProfileImage(otherProfile: Profile?) {
        ValrezaGlide.loadImage(binding.profileImageLayout.profileImage, otherProfile?.profileUrl)
    }

    /**
     * Runs from the scope-cancel hook. Afterwards playState is null, so play and pause clicks are
     * ignored, and only a later bind can create a new state.
     */
    private fun releasePlayer() {
        playState?.onIntent(ChatUiAudioMsgPlayIntent.Release)
        boundItem = null
        intentListener = null
        playState = null
    }
}
