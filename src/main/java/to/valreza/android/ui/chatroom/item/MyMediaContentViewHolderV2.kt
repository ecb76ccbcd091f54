/*
 * Renders one of the user's own media chat messages in a chat list item, using a data-binding
 * layout that also hosts Compose views. Click and long-click listeners are wired once at
 * construction. bind then stores the item and intent callback, fills the text and status Compose
 * views, builds the media grid and may start a countdown refresh loop. Every user action is turned
 * into a MyChatUiIntent sent through the stored callback. unbind clears both references, so any
 * later action is dropped.
 */
package to.valreza.android.ui.chatroom.item

import android.graphics.Paint
import androidx.compose.material.MaterialTheme
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ItemChatContentMyMediaBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import to.valreza.android.R
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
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
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.utils.valrezaLaunch

/**
 * Holds an item scope that is shared with the media adapter and used for the countdown loop, so
 * cancelling it ends that work.
 */
class MyMediaContentViewHolderV2(
    private val itemScope: CoroutineScope,
    private val binding: ItemChatContentMyMediaBinding
) {

    /**
     * 狀態追蹤
     * - 僅在 ViewHolder 內部維護
     */
    private var currentItem: ChatUi.MediaMsg.My? = null

    /**
     * Intent Handler
     */
    private var onIntent: ((MyChatUiIntent) -> Unit)? = null

    /**
     * Listeners set here read currentItem and onIntent only when they fire. Before the first bind,
     * or after unbind, each send method returns early and nothing is dispatched.
     */
    init {
        // The lambda passed to onCancelItemScope calls unbind, so cancelling the item scope also
        // releases the stored item and callback.
        itemScope.onCancelItemScope {
            unbind()
        }

        // The decoration is added only here because addItemDecoration appends to a list. Calling
        // it from bind would stack the spacing again on every rebind.
        setupItemDecoration()

        // Returning true consumes the long press, so no normal click also fires afterwards.
        binding.chatBubble.setOnLongClickListener {
            sendReplyIntent()
            return@setOnLongClickListener true
        }
        binding.content.actionButton.setOnLongClickListener {
            sendReplyIntent()
            return@setOnLongClickListener true
        }

        binding.content.actionButton.setOnClickListener {
            sendActionButtonClick()
        }
    }

    fun bind(
        item: ChatUi.MediaMsg.My,
        onIntent: (MyChatUiIntent) -> Unit
    ) {
        // Both fields are set before any content is built, so callbacks created below always see
        // this item and callback.
        this.currentItem = item
        this.onIntent = onIntent

        binding.message = item

        initTextComposeView(item.chatText)
        initStatusComposeView(item.chatInfo.timeStamp, item.chatInfo.isTimeStampVisible, item.chatInfo.status)
        applyStrikeThrough()

        setupMediaList(item)

        launchPurchaseTimeLeftTextUpdateJob(item)

        // executePendingBindings applies the binding values right away instead of on the next
        // frame. Both the root binding and the included content binding must be flushed.
        binding.executePendingBindings()
        binding.content.executePendingBindings()
    }

    private fun sendActionButtonClick() {
        val currentItem = currentItem ?: return
        onIntent?.invoke(
            CommonChatUiIntent.OnChatMediaMessageActionButtonClick(
                currentItem
            )
        )
    }

    /**
     * 點擊發送訊息偏移
     */
    private fun sendMediaOffsetChange(
        offset: Int
    ) {
        val currentItem = currentItem ?: return
        // handleLinkClick needs a non-null callback, so a tap that arrives after unbind is
        // ignored.
        val onIntent = onIntent ?: return
        handleLinkClick(
            chatInfo = currentItem.chatInfo,
            chatText = currentItem.chatText,
            offset = offset,
            onIntent = onIntent
        )
    }

    /**
     * 長按訊息觸發訊息回覆
     */
    private fun sendReplyIntent() {
        val root = binding.root
        val context = root.context
        val currentItem = currentItem ?: return
        val onIntent = onIntent ?: return

        // The reply preview shows the message text when the text view is visible. Otherwise it
        // shows the localized media placeholder string.
        val replyMsgBody = if (currentItem.mediaMsgCommon.isTextViewVisible) {
            currentItem.chatText.text.toString()
        } else {
            context.getString(R.string.chat_item_reply_body_media)
        }

        dispatchMsgLongClick(
            chatId = currentItem.chatInfo.id,
            fromUid = currentItem.chatInfo.fromUid,
            text = replyMsgBody,
            isGroupMessage = false,
            isMyMessage = true,
            isHiddenOnFromUser = currentItem.chatInfo.isHiddenOnFromUser,
            onIntent = onIntent
        )
    }

    /**
     * 點擊媒體訊息項目觸發
     */
    private fun sendMediaItemClick(item: ChatMediaContentUi.Remote) {
        val currentItem = currentItem ?: return
        onIntent?.invoke(
            CommonChatUiIntent.OnChatMediaMessageContentItemClick(
                messageItem = currentItem,
                mediaItem = item
            )
        )
    }

    /**
     * 點擊訊息重新發送觸發
     */
    private fun sendFailedLayoutClick() {
        val currentItem = currentItem ?: return
        val onIntent = onIntent ?: return
        // Resending is keyed by localId, so a failed message without one produces no intent.
        val localId = currentItem.chatInfo.localId ?: return

        onIntent(MyChatUiIntent.OnFailedLayoutClickIntent(localId))
    }

    private fun setupMediaList(item: ChatUi.MediaMsg.My) {
        val context = binding.root.context

        val recyclerView = binding.content.mediaList

        // 設定 GridLayoutManager
        val totalSpanCount = 6
        // A new layout manager is built on each bind so that GridSpanSizeLookup gets this item's
        // media count. For example, a message with three media gets a lookup built with size 3.
        val gridLayoutManager = GridLayoutManager(context, totalSpanCount)
        gridLayoutManager.spanSizeLookup =
            GridSpanSizeLookup(item.mediaMsgCommon.mediaList.size)
        recyclerView.layoutManager = gridLayoutManager

        // 建立 Adapter
        val adapter = ChatMediaContentAdapter(
            itemScope = itemScope,
            intentListener = object : ChatMediaItemListener {
                override fun onItemClick(item: ChatMediaContentUi.Remote) {
                    sendMediaItemClick(item)
                }

                override fun onItemLongClick() {
                    sendReplyIntent()
                }
            }
        )
        recyclerView.adapter = adapter

        // 初始化數據
        adapter.submitList(item.mediaMsgCommon.mediaList)
    }

    private fun setupItemDecoration() {
        val context = binding.root.context

        binding.content.mediaList.addItemDecoration(
            GridSpacingItemDecoration(context)
        )
    }

    private fun applyStrikeThrough() {
        // Assigning the flag sets the strikeText paint flags to strikethrough only.
        binding.content.originalPrice.paintFlags =
            Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun initStatusComposeView(
        timestamp: String,
        isTimestampVisible: Boolean,
        chatStatus: ChatStatus
    ) {
        binding.statusComposeView.apply {
            // setContent replaces the earlier composition. The timestamp, visibility and status
            // are captured as plain values, so the view changes only when bind is called again.
            setContent {
                MaterialTheme {
                    ChatMessageStatus(
                        timeStamp = timestamp,
                        isTimeStampVisible = isTimestampVisible,
                        chatStatus = chatStatus,
                        onClick = {
                            sendFailedLayoutClick()
                        }
                    )
                }
            }
        }
    }

    private fun initTextComposeView(chatText: ChatText) {
        binding.content.textComposeView.apply {
            setContent {
                MaterialTheme {
                    CommonTextChatComponent(
                        chatText = chatText,
                        isMyChat = false,
                        onClick = { offset ->
                            sendMediaOffsetChange(offset)
                        },
                        onLongClick = {
                            sendReplyIntent()
                        }
                    )
                }
            }
        }
    }

    private fun launchPurchaseTimeLeftTextUpdateJob(item: ChatUi.MediaMsg.My) {
        // The loop only runs for items whose purchase-time-left layout is visible. Other items
        // start no job.
        if (!item.mediaMsgCommon.isPurchaseTimeLeftLayoutVisible) {
            return
        }

        // The job runs on Main because it writes binding values that drive views. It lives until
        // itemScope is cancelled.
        itemScope.valrezaLaunch(Dispatchers.Main) {
            val context = binding.root.context

            // 每 200ms 更新一次剩餘購買時間文字
            while (isActive) {
                // The text is rebuilt from the item every 200 ms, which is about five updates per
                // second. Cancelling the scope makes isActive false and makes delay throw, so the
                // loop stops.
                binding.timeText = item.buildPurchaseTimeLeftText(context)
                delay(200)
            }
        }

    }

    fun unbind() {
        // Clearing both fields turns every listener and Compose callback into a no-op until the
        // next bind.
        onIntent = null
        currentItem = null
    }
}
