/*
 * Binds one group-chat media message into a data-bound item layout, setting up Compose views for
 * its text, status and reply target plus a six-column media grid. Each gesture becomes a
 * GroupChatUiIntent sent through the stored callback: long clicks on the bubble, button, text or
 * media items, the action button, link taps and status taps. The message and callback are shared
 * mutable state that bind sets and item-scope cancellation clears. While either is null, every
 * handler returns without doing anything. A coroutine on the item scope recomputes the
 * purchase-time-left caption into a StateFlow, and a collector started in bind copies it into the
 * binding.
 */
package to.valreza.android.ui.chatroom.item

import android.graphics.Paint
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ItemChatContentGroupMediaBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import to.valreza.android.R
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.groupMessageTarget.GroupMessageTarget
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.status.ChatMessageStatus
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.chatroom.item.media.ChatMediaContentAdapter
import to.valreza.android.ui.chatroom.item.media.ChatMediaItemListener
import to.valreza.android.ui.chatroom.item.media.GridSpacingItemDecoration
import to.valreza.android.ui.chatroom.item.media.GridSpanSizeLookup
import to.valreza.android.ui.compose.onCancelItemScope
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.GroupChatUiIntent
import to.valreza.android.ui.model.chat.message.group.ChatUiGroupMsgTarget
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

/**
 * The item's coroutine scope is passed in with the binding. Listeners and grid decoration are
 * installed once in init, while bind may run again with new data.
 */
class GroupMediaContentViewHolder(
    private val itemScope: CoroutineScope,
    private val binding: ItemChatContentGroupMediaBinding
) {
    /**
     * Set by bind and cleared on scope cancellation. While null, all dispatch methods return
     * early.
     */
    private var onIntent: ((GroupChatUiIntent) -> Unit)? = null
    /**
     * The message currently shown. Every dispatch method reads it first and exits when it is null.
     */
    private var mediaMsg: ChatUi.MediaMsg.Group? = null

    /**
     * Holds the latest caption. It starts empty, the update loop writes it, and the collector
     * started in bind reads it.
     */
    private val purchaseTimeLeftText = MutableStateFlow<CharSequence>("")

    init {
        // Clears both references when the item scope is cancelled, so clicks arriving later find
        // nothing to dispatch.
        itemScope.onCancelItemScope {
            onIntent = null
            mediaMsg = null
        }

        // Kept out of bind because addItemDecoration adds another decoration on every call, which
        // would stack the spacing on rebinds.
        binding.setupItemDecoration()
        // The bubble and the action button share one long-click handler. Returning true consumes
        // the long press, so the button's click listener does not also fire.
        listOf<View>(
            binding.chatBubble,
            binding.content.actionButton
        ).map {
            it.setOnLongClickListener {
                openReplyComposer()
                true
            }
        }
        binding.content.actionButton.setOnClickListener {
            dispatchActionButtonClick()
        }
    }

    fun bind(
        item: ChatUi.MediaMsg.Group,
        onIntent: (GroupChatUiIntent) -> Unit
    ) {
        // Stored before any view is configured, so the listeners and compose lambdas set up below
        // read the current message.
        mediaMsg = item
        this.onIntent = onIntent

        binding.group = item
        // Collects the caption flow on itemScope and writes each emitted value into the binding's
        // caption variable.
        purchaseTimeLeftText.onEach { caption ->
            binding.caption = caption
        }.valrezaLaunchIn(itemScope)

        binding.initTextComposeView(item.chatText)
        binding.initStatusComposeView(
            item.chatInfo.timeStamp,
            item.chatInfo.isTimeStampVisible,
            item.chatInfo.status
        )
        binding.initGroupMessageTargetComposeView(item.groupMsgTarget)
        binding.applyStrikeThrough()
        binding.setupMediaList(item)
        // Launches nothing when the purchase-time layout is hidden, and the caption then keeps its
        // last value.
        launchPurchaseTimeLeftTextUpdateJob(item, purchaseTimeLeftText)

        // Pushes the variables set above onto the views right away for both the root and the
        // included content binding.
        binding.executePendingBindings()
        binding.content.executePendingBindings()
    }

    private fun dispatchActionButtonClick() {
        val mediaMsg = mediaMsg ?: return
        onIntent?.invoke(CommonChatUiIntent.OnChatMediaMessageActionButtonClick(mediaMsg))
    }

    /**
     * Forwards the tapped character offset to handleLinkClick together with the message's info and
     * text. When onIntent is null, the elvis return exits before the call.
     */
    private fun dispatchTextOffsetClick(offset: Int) {
        val mediaMsg = mediaMsg ?: return
        handleLinkClick(
            mediaMsg.chatInfo,
            mediaMsg.chatText,
            offset,
            onIntent = onIntent ?: return
        )
    }

    private fun openReplyComposer() {
        val context = binding.root.context
        val mediaMsg = mediaMsg ?: return
        val onIntent = onIntent ?: return

        // The reply body quotes the message text when the text view is visible. Otherwise it uses
        // the media reply string resource.
        val replyBody = if (mediaMsg.mediaMsgCommon.isTextViewVisible) {
            mediaMsg.chatText.text.toString()
        }
        else {
            context.getString(R.string.chat_item_reply_body_media)
        }

        // For this item type the author is always shown and the owner flag is always false. The
        // hidden flag comes from isHiddenOnFromUser.
        dispatchMsgLongClick(
            mediaMsg.chatInfo.id,
            mediaMsg.chatInfo.fromUid,
            replyBody,
            isGroupMessage = true,
            isMyMessage = false,
            isHiddenOnFromUser = mediaMsg.chatInfo.isHiddenOnFromUser,
            onIntent = onIntent
        )
    }

    /**
     * The receiver is the tapped remote media item, and the intent carries both it and the whole
     * message.
     */
    private fun ChatMediaContentUi.Remote.dispatchContentItemClick() {
        val mediaMsg = mediaMsg ?: return
        onIntent?.invoke(
            CommonChatUiIntent.OnChatMediaMessageContentItemClick(
                mediaMsg,
                this
            )
        )
    }

    private fun dispatchFailedLayoutClick() {
        val mediaMsg = mediaMsg ?: return
        val onIntent = onIntent ?: return
        // A message without a localId produces no intent.
        val localId = mediaMsg.chatInfo.localId ?: return
        onIntent(GroupChatUiIntent.OnFailedLayoutClickIntent(localId))
    }

    private fun ItemChatContentGroupMediaBinding.setupMediaList(item: ChatUi.MediaMsg.Group) {
        val context = root.context

        content.mediaList.apply {
            // Six-column grid; each item's span comes from the lookup.
            layoutManager = GridLayoutManager(context, 6)
                .apply {
                    // The lookup receives the media count and decides each item's span out of 6.
                    // For example, an item given span 3 fills half a row.
                    spanSizeLookup = GridSpanSizeLookup(item.mediaMsgCommon.mediaList.size)
                }
            // A new adapter is built on every bind. Its listener sends item clicks to the
            // content-item intent and item long clicks to the reply composer.
            val mediaAdapter = ChatMediaContentAdapter(
                itemScope,
                object: ChatMediaItemListener {
                    override fun onItemClick(item: ChatMediaContentUi.Remote) {
                        item.dispatchContentItemClick()
                    }

                    override fun onItemLongClick() {
                        openReplyComposer()
                    }
                }
            )
            adapter = mediaAdapter
            mediaAdapter.submitList(item.mediaMsgCommon.mediaList)
        }
    }

    private fun ItemChatContentGroupMediaBinding.initGroupMessageTargetComposeView(
        target: ChatUiGroupMsgTarget?
    ) {
        groupMessageTargetComposeView.setContent {
            MaterialTheme {
                // onIntent is read when this content composes, so it picks up the callback that
                // bind stored before calling this.
                GroupMessageTarget(target, onIntent = onIntent)
            }
        }
    }

    private fun ItemChatContentGroupMediaBinding.setupItemDecoration() {
        val context = root.context
        content.mediaList.addItemDecoration(GridSpacingItemDecoration(context))
    }

    private fun ItemChatContentGroupMediaBinding.applyStrikeThrough() {
        // Assigning the flag replaces any other paint flags on the view instead of adding to them.
        content.originalPrice.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun ItemChatContentGroupMediaBinding.initStatusComposeView(
        timestamp: String,
        isTimestampVisible: Boolean,
        chatStatus: ChatStatus
    ) {
        // A status tap calls dispatchFailedLayoutClick, which sends an intent only when a message,
        // a callback and a localId are all present.
        statusComposeView.setContent {
            MaterialTheme {
                ChatMessageStatus(
                    timeStamp = timestamp,
                    isTimeStampVisible = isTimestampVisible,
                    chatStatus = chatStatus,
                    onClick = {
                        dispatchFailedLayoutClick()
                    }
                )
            }
        }
    }

    private fun ItemChatContentGroupMediaBinding.initTextComposeView(chatText: ChatText) {
        content.textComposeView.setContent {
            MaterialTheme {
                // The second argument is passed as false. Offset taps go to link handling, and
                // long clicks open the reply composer.
                CommonTextChatComponent(
                    chatText,
                    false,
                    onClick = {
                        dispatchTextOffsetClick(it)
                    },
                    onLongClick = {
                        openReplyComposer()
                    },
                )
            }
        }
    }

    private fun launchPurchaseTimeLeftTextUpdateJob(
        item: ChatUi.MediaMsg.Group,
        purchaseTimeLeftTextFlow: MutableStateFlow<CharSequence>
    ) {
        if (item.mediaMsgCommon.isPurchaseTimeLeftLayoutVisible.not()) {
            // We don't need to update purchase time left,
            // thus we terminate this function at first.
            return
        }

        // Tied to itemScope, so cancelling the scope ends the loop. At one tick every 200 ms the
        // caption is rebuilt five times per second from the same item.
        itemScope.valrezaLaunch(Dispatchers.IO) {
            val context = binding.root.context

            // Refresh the remaining purchase time every 200 ms while the scope is active.
            while (isActive) {
                // A StateFlow drops a value equal to its current one, so the collector sees only
                // captions that compare as changed.
                purchaseTimeLeftTextFlow.value = item.buildPurchaseTimeLeftText(context)
                delay(200L)
            }
        }
    }
}
