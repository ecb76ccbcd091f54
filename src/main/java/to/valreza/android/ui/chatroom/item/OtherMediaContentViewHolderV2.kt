/*
 * Binds a received media chat message (text, timestamp, profile image, media grid and a purchase
 * countdown) to a data-binding layout and turns taps on it into OtherChatUiIntent callbacks. The
 * constructor wires every listener once, and each listener reads the currentItem and onIntent
 * fields. Those fields are filled by bind and nulled by clear when itemScope is cancelled. Every
 * dispatch method returns early while either field is null, so taps before bind or after clear do
 * nothing.
 */
package to.valreza.android.ui.chatroom.item

import android.graphics.Paint
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ChatOtherMediaBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import to.valreza.android.R
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.item.composeContent.chatList.dispatchMsgLongClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.handleLinkClick
import to.valreza.android.ui.chatroom.item.composeContent.chatList.profileClickAction
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.text.CommonTextChatComponent
import to.valreza.android.ui.chatroom.item.composeContent.commonComponent.time.ChatTimeStampItem
import to.valreza.android.ui.chatroom.item.media.ChatMediaContentAdapter
import to.valreza.android.ui.chatroom.item.media.ChatMediaItemListener
import to.valreza.android.ui.chatroom.item.media.GridSpacingItemDecoration
import to.valreza.android.ui.chatroom.item.media.GridSpanSizeLookup
import to.valreza.android.ui.compose.onCancelItemScope
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.valrezaLaunch

class OtherMediaContentViewHolderV2(
    private val itemScope: CoroutineScope,
    val binding: ChatOtherMediaBinding
) {

    /**
     * Message from the latest bind; it is null before the first bind and after clear.
     */
    private var currentItem: ChatUi.MediaMsg.Other? = null
    private var onIntent: ((OtherChatUiIntent) -> Unit)? = null

    init {
        // Runs clear when itemScope is cancelled, so the holder drops its references to the
        // message and the callback.
        itemScope.onCancelItemScope { clear() }
        // media 그리드 간격 설정
        initMediaDecoration()
        // 프로필 이미지 클릭 처리
        binding.profileImageLayout.profileImage.setOnClickListener(::onProfileClick)
        // 롱클릭 처리
        listOf(binding.chatBubble, binding.content.actionButton).forEach { view ->
            view.setOnLongClickListener(::onBubbleLongClick)
        }
        // 클릭 처리
        binding.content.actionButton.setOnClickListener(::onActionButtonClick)
    }

    private fun onProfileClick(view: View) {
        val intent = this.onIntent ?: return
        val profile = this.currentItem?.chatInfo?.chatProfile?.otherProfile
        // The profile may be null, and profileClickAction returns a nullable action, so the safe
        // call skips the tap when no action is given.
        profileClickAction(
            profile = profile,
            onIntent = intent
        )?.invoke()
    }

    private fun onActionButtonClick(view: View) {
        dispatchActionButtonClick()
    }

    private fun onBubbleLongClick(view: View): Boolean {
        dispatchReplyClick()
        // Returning true consumes the long press, so the view's ordinary click listener does not
        // also fire for the same gesture.
        return true
    }

    fun bind(item: ChatUi.MediaMsg.Other, onIntent: (OtherChatUiIntent) -> Unit) {
        currentItem = item
        this.onIntent = onIntent
        binding.otherMedia = item
        initTextCompose(chatText = item.chatText)
        initTimestampCompose(timestamp = item.chatInfo.timeStamp)
        applyStrikeThrough()
        loadProfileImage(item.chatInfo.chatProfile?.otherProfile)

        initMediaList(item)
        startPurchaseTimeLeftUpdates(item = item)
        // These calls apply the pending binding values at once instead of on the next frame, so
        // the row is laid out with the new message's data.
        binding.executePendingBindings()
        binding.content.executePendingBindings()
    }

    private fun dispatchActionButtonClick() {
        val currentItem = this.currentItem ?: return
        onIntent?.invoke(CommonChatUiIntent.OnChatMediaMessageActionButtonClick(item = currentItem))
    }

    /**
     * Takes a character offset from the text component's onLinkScroll callback and passes it, with
     * the message's info and text, to handleLinkClick.
     */
    private fun dispatchMediaScroll(offset: Int) {
        val currentItem = this.currentItem ?: return
        val intent = this.onIntent ?: return
        handleLinkClick(currentItem.chatInfo, currentItem.chatText, offset, intent)
    }

    private fun dispatchReplyClick() {
        val context = binding.root.context
        val currentItem = this.currentItem ?: return
        val intent = this.onIntent ?: return
        // The reply preview uses the message text only while the text view is shown; otherwise it
        // uses the generic media reply string.
        val message = if (currentItem.mediaMsgCommon.isTextViewVisible) {
            currentItem.chatText.text.toString()
        } else {
            context.getString(R.string.chat_item_reply_body_media)
        }
        // isVisitorTarget and isMyMessage are always false here for every message this holder
        // binds.
        dispatchMsgLongClick(
            chatId = currentItem.chatInfo.id,
            fromUid = currentItem.chatInfo.fromUid,
            text = message,
            isGroupMessage = false,
            isMyMessage = false,
            isHiddenOnFromUser = currentItem.chatInfo.isHiddenOnFromUser,
            onIntent = intent
        )
    }

    private fun dispatchMediaItemClick(item: ChatMediaContentUi.Remote) {
        val currentItem = this.currentItem ?: return
        onIntent?.invoke(
            CommonChatUiIntent.OnChatMediaMessageContentItemClick(
                messageItem = currentItem,
                mediaItem = item
            )
        )
    }

    private fun initMediaList(item: ChatUi.MediaMsg.Other) {
        //미디어 리스트 초기화
        val context = binding.root.context
        val binding = binding.content.mediaList
        // The grid has 6 columns, and GridSpanSizeLookup receives the media count to decide how
        // many of those spans each item takes. A new layout manager and adapter are built on every
        // bind.
        val layoutManager = GridLayoutManager(context, 6).apply {
            spanSizeLookup = GridSpanSizeLookup(itemCount = item.mediaMsgCommon.mediaList.size)
        }
        binding.layoutManager = layoutManager
        val adapter = ChatMediaContentAdapter(
            itemScope = itemScope,
            intentListener = object : ChatMediaItemListener {
                override fun onItemClick(item: ChatMediaContentUi.Remote) {
                    dispatchMediaItemClick(item = item)
                }

                // A long press on a media cell opens the same reply flow as a long press on the
                // bubble.
                override fun onItemLongClick() {
                    dispatchReplyClick()
                }
            }
        )
        binding.adapter = adapter
        adapter.submitList(item.mediaMsgCommon.mediaList)
    }

    /**
     * This method runs only from init, because each addItemDecoration call adds another decoration
     * and would stack the spacing if it ran on every bind.
     */
    private fun initMediaDecoration() {
        val context = binding.root.context
        val recyclerView = binding.content.mediaList
        recyclerView.addItemDecoration(GridSpacingItemDecoration(context))
    }

    private fun applyStrikeThrough() {
        // The flag is assigned rather than OR-ed, so any other paint flags on this text are
        // replaced.
        binding.content.originalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun initTextCompose(chatText: ChatText) {
        binding.content.textComposeView.setContent {
            MaterialTheme {
                CommonTextChatComponent(
                    chatText = chatText,
                    isMyChat = false,
                    onClick = ::dispatchMediaScroll,
                    onLongClick = ::dispatchReplyClick
                )
            }
        }
    }

    private fun initTimestampCompose(timestamp: String) {
        binding.statusComposeView.setContent {
            MaterialTheme {
                ChatTimeStampItem(timeStamp = timestamp)
            }
        }
    }

    private fun startPurchaseTimeLeftUpdates(item: ChatUi.MediaMsg.Other) {
        // 구매 남은 시간 텍스트를 200ms 간격으로 갱신
        if (!item.mediaMsgCommon.isPurchaseTimeLeftLayoutVisible) {
            return
        }
        // The loop runs on Main because it writes a binding field. It ends when itemScope is
        // cancelled, since delay throws on cancellation and isActive turns false.
        itemScope.valrezaLaunch(context = Dispatchers.Main) {
            val context = binding.root.context
            while (isActive) {
                // The text is rebuilt from the item captured at launch every 200 ms, which is
                // about five refreshes per second.
                binding.statusText = item.buildPurchaseTimeLeftText(context)
                delay(200)
            }
        }
    }

    private fun loadProfileImage(profile: Profile?) {
        // A null profile passes a null URL to the loader.
        ValrezaGlide.loadImage(binding.profileImageLayout.profileImage, profile?.profileUrl)
    }

    /**
     * Besides the explicit call, this also runs from the itemScope cancellation hook set in init.
     */
    fun clear() {
        onIntent = null
        currentItem = null
    }

    companion object {
        const val TAG = "OtherMediaContentViewHolderV2"
    }
}
