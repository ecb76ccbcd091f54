/*
 * Renders one chat-list entry in Compose by choosing, from the runtime type of a ChatUi value,
 * either a native composable bubble or a classic XML layout hosted through AndroidView or
 * AndroidViewBinding. Interop branches inflate a layout inside the factory and hand it to a view
 * holder, along with the entry's coroutine scope, the PlayerController or ChatRoomCallbacks, and a
 * callback that forwards UI intents to the My, Other or Group handler passed in.
 * ChatUi.CommonLegacy entries are dispatched a second time, on an integer viewType. The top-level
 * helpers after the composable turn link taps, reply taps, profile taps and long presses into
 * intent objects and deliver them through a caller-supplied lambda.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import android.view.LayoutInflater
import android.view.View

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding

import to.valreza.android.R
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.Profile
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.ui.chatroom.item.GroupAudioContentViewHolder
import to.valreza.android.ui.chatroom.item.GroupMediaContentViewHolder
import to.valreza.android.ui.chatroom.item.MyAudioContentViewHolderV2
import to.valreza.android.ui.chatroom.item.MyMediaContentViewHolderV2
import to.valreza.android.ui.chatroom.item.MyRouletteRewardContentViewHolder
import to.valreza.android.ui.chatroom.item.OtherAudioContentViewHolderV2
import to.valreza.android.ui.chatroom.item.OtherLiveCallViewHolder
import to.valreza.android.ui.chatroom.item.OtherMediaContentViewHolderV2
import to.valreza.android.ui.chatroom.item.OtherRouletteRewardContentViewHolder
import to.valreza.android.ui.chatroom.item.OtherLiveCallContentViewHolder
import to.valreza.android.ui.chatroom.item.OtherBuyMediaContentViewHolder
import to.valreza.android.ui.chatroom.item.OtherVideoContentViewHolder
import to.valreza.android.ui.chatroom.item.OtherDeletedMsgBinder
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.emoticon.my.MyEmoticonChatItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.emoticon.other.OtherEmoticonChatItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.expired.MyExpiredMsgItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.expired.OtherExpiredMsgItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.gift.my.MyGiftMsgItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.gift.other.OtherGiftMsgItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.noticeCta.MyNoticeCtaMsgItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.noticeCta.OtherNoticeCtaMsgItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.reply.my.MyEmoticonReplyContentItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.reply.my.MyTextReplyContentItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.reply.other.OtherEmoticonReplyItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.reply.other.OtherTextReplyContentItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.text.GroupTextContentItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.text.MyTextContentItem
import to.valreza.android.ui.chatroom.item.composeContent.chatBubbleItem.text.OtherTextContentItem
import to.valreza.android.ui.chatroom.item.composeContent.divider.CommonDivider
import to.valreza.android.ui.chatroom.item.MyNewSubscriptionViewHolder
import to.valreza.android.ui.chatroom.item.OtherNewSubscriptionViewHolder
import to.valreza.android.ui.chatroom.item.MyPurchasePayPostViewHolder
import to.valreza.android.ui.chatroom.item.MyStoreProductViewHolder
import to.valreza.android.ui.chatroom.item.MyUnsupportedContentViewHolder
import to.valreza.android.ui.chatroom.item.OtherImageViewHolder
import to.valreza.android.ui.chatroom.item.OtherPurchasePayPostViewHolder
import to.valreza.android.ui.chatroom.item.MyVideoContentViewHolder
import to.valreza.android.ui.chatroom.item.NoticeDeletedMsgViewBinder
import to.valreza.android.ui.chatroom.item.MyBuyMediaContentViewHolder
import to.valreza.android.ui.chatroom.item.OtherStoreProductViewHolder
import to.valreza.android.ui.chatroom.item.MyDeletedMsgBinder
import to.valreza.android.ui.chatroom.item.OtherRenewSubscriptionViewHolder
import to.valreza.android.ui.chatroom.item.OtherUnsupportedContentViewHolder
import to.valreza.android.ui.chatroom.item.MyImageContentViewHolder
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.chatroom.PlayerController
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.chat.GroupChatUiIntent
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.ui.model.chat.ReplyTarget
import to.valreza.android.utils.parseWebUri

import app.databinding.ChatMyAudioBinding
import app.databinding.ChatContentOtherAudioBinding
import app.databinding.ItemChatContentGroupAudioBinding
import app.databinding.ItemChatContentGroupMediaBinding
import app.databinding.ItemChatContentMyMediaBinding
import app.databinding.ChatOtherMediaBinding
import app.databinding.ItemChatContentMyBuyMediaBinding
import app.databinding.ItemChatContentOtherBuyMediaBinding
import app.databinding.ItemChatContentOtherLiveCallBinding
import app.databinding.ItemChatContentMyLiveCallBinding
import app.databinding.ItemChatContentOtherRouletteRewardBinding
import app.databinding.ItemChatContentMyRouletteRewardBinding
import app.databinding.ItemChatContentMyNewSubscriptionBinding
import app.databinding.ItemChatContentOtherNewSubscriptionBinding
import app.databinding.ItemChatContentMyPurchasePayPostBinding
import app.databinding.ItemChatContentOtherPurchasePayPostBinding
import app.databinding.ItemChatContentMyPurchaseStoreProductBinding
import app.databinding.ChatContentOtherPurchaseStoreProductBinding
import app.databinding.ChatItemMyDeletedMsgBinding
import app.databinding.ChatItemNoticeDeletedMsgBinding
import app.databinding.ChatItemOtherDeletedMsgBinding
import app.databinding.ItemChatContentMyUnsupportedBinding
import app.databinding.ChatContentOtherUnsupportedBinding
import app.databinding.ItemChatContentOtherRenewSubscriptionBinding
import app.databinding.ItemChatFollowButtonBinding
import app.databinding.ItemChatLoadingProgressBinding
import app.databinding.ItemChatContentErrorBinding

import logging.AppLogger

/**
 * Emits exactly one visual for cachedChatUi, or nothing at all. Views are bound only inside
 * AndroidView factories, and a factory runs once for each AndroidView instance. A view therefore
 * keeps showing the message it was created with. If a different cachedChatUi of the same branch
 * arrives at the same composition position, that view is not rebound; only leaving and re-entering
 * composition rebinds it. The three intent lambdas are passed through unchanged to whichever
 * bubble or holder handles the entry.
 */
@Composable
fun ChatItemBinder(
    cachedChatUi: ChatUi,
    contentHelper: PlayerController,
    eventListener: ChatRoomCallbacks,
    onMyChatUiIntent: (MyChatUiIntent) -> Unit,
    onOtherChatUiIntent: (OtherChatUiIntent) -> Unit,
    onGroupChatUiIntent: (GroupChatUiIntent) -> Unit
) {
    // This scope is tied to this composable's time in composition and is cancelled when the entry
    // leaves it. Every view holder below receives it, so work a holder launches on it stops when
    // the entry is disposed.
    val itemScope = rememberCoroutineScope()
    val localContext = LocalContext.current

    // Branch order does not matter because each case tests a distinct type. Text, reply, emoticon,
    // gift, expired and notice-CTA entries go to pure Compose items. Audio, media, deleted, follow
    // and loading entries go through View interop. Any ChatUi subtype not listed reaches the final
    // else and draws nothing.
    when (cachedChatUi) {
        is ChatUi.DateLine -> CommonDivider(text = cachedChatUi.formattedDate)
        is ChatUi.TextMsg.My -> MyTextContentItem(cachedChatUi, onMyChatUiIntent)
        is ChatUi.TextMsg.Other -> OtherTextContentItem(cachedChatUi, onOtherChatUiIntent)
        is ChatUi.TextMsg.Group -> GroupTextContentItem(cachedChatUi, onGroupChatUiIntent)
        is ChatUi.MyTextReplyContentMsg -> MyTextReplyContentItem(
            cachedChatUi,
            onMyChatUiIntent
        )

        is ChatUi.OtherTextReplyContentMsg -> OtherTextReplyContentItem(
            cachedChatUi,
            onOtherChatUiIntent
        )

        is ChatUi.MyEmoticonMsg -> MyEmoticonChatItem(cachedChatUi, onMyChatUiIntent)
        is ChatUi.OtherEmoticonMsg -> OtherEmoticonChatItem(cachedChatUi, onOtherChatUiIntent)
        is ChatUi.MyEmoticonReplyContentMsg -> MyEmoticonReplyContentItem(
            cachedChatUi,
            onMyChatUiIntent
        )

        is ChatUi.OtherEmoticonReplyContentMsg -> OtherEmoticonReplyItem(
            cachedChatUi,
            onOtherChatUiIntent
        )

        is ChatUi.MyGiftMsg -> MyGiftMsgItem(cachedChatUi, onMyChatUiIntent)
        is ChatUi.OtherGiftMsg -> OtherGiftMsgItem(cachedChatUi, onOtherChatUiIntent)
        is ChatUi.ExpiredMsg.My -> MyExpiredMsgItem(cachedChatUi)
        is ChatUi.ExpiredMsg.Other -> OtherExpiredMsgItem(cachedChatUi, onOtherChatUiIntent)
        is ChatUi.NoticeCtaMsg.My -> MyNoticeCtaMsgItem(cachedChatUi, onMyChatUiIntent)
        is ChatUi.NoticeCtaMsg.Other -> OtherNoticeCtaMsgItem(cachedChatUi, onOtherChatUiIntent)
        is ChatUi.FollowBtn -> {
            // The trailing lambda is AndroidViewBinding's update block, not part of the factory.
            // It runs after inflation and again on later recompositions, so the click listener is
            // reinstalled each time and always calls the current eventListener.
            AndroidViewBinding(
                modifier = Modifier.fillMaxWidth(),
                factory = ItemChatFollowButtonBinding::inflate
            ) {
                // A tap on the follow button only reports onChatContentClicked; the button passes
                // no data of its own.
                followButton.setOnClickListener { eventListener.onChatContentClicked() }
            }
        }

        is ChatUi.AudioMsg.My -> {
            // The binding is kept in remembered state because only the factory creates it, while
            // the update lambda also needs it to reach the player views. The value survives
            // recomposition but is lost if this branch leaves composition, and the factory then
            // inflates a fresh one.
            var binding by remember { mutableStateOf<ChatMyAudioBinding?>(null) }
            // This remembered flag limits the visibility reset to one pass. For example, the first
            // update sees false, makes both views VISIBLE and stores true. Every later update sees
            // true and does nothing, so any visibility the view holder sets afterwards is left
            // alone.
            var initialFlag by remember { mutableStateOf(false) }
            // The factory writes binding before it returns the root view. Compose calls update
            // only after the factory, so binding is already set when update reads it.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    binding = ChatMyAudioBinding.inflate(LayoutInflater.from(ctx), null, false)
                    MyAudioContentViewHolderV2(
                        itemScope,
                        binding!!,
                        contentHelper
                    ).bind(cachedChatUi, onMyChatUiIntent)
                    binding!!.root
                },
                update = {
                    // Player views are shown only once, on the first update.
                    if (!initialFlag) {
                        // Safe calls are used because binding is declared nullable. After the
                        // factory has run, the value is present.
                        binding?.content?.controlLayout?.visibility = View.VISIBLE
                        binding?.content?.audioWave?.visibility = View.VISIBLE
                        initialFlag = true
                    }
                }
            )
        }

        is ChatUi.AudioMsg.Other -> {
            // Same pattern as the my-audio branch, using the other-user audio layout.
            // OtherAudioContentViewHolderV2 sends its intents to onOtherChatUiIntent.
            var binding by remember { mutableStateOf<ChatContentOtherAudioBinding?>(null) }
            var initialFlag by remember { mutableStateOf(false) }
            // The factory binds the holder once; the update lambda only makes the player controls
            // visible the first time it runs.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    binding = ChatContentOtherAudioBinding.inflate(LayoutInflater.from(ctx), null, false)
                    OtherAudioContentViewHolderV2(
                        itemScope,
                        binding!!,
                        contentHelper
                    ).bind(cachedChatUi, onOtherChatUiIntent)
                    binding!!.root
                },
                update = {
                    if (!initialFlag) {
                        // Both views are forced visible together, and only while initialFlag is
                        // still false.
                        binding?.content?.controlLayout?.visibility = View.VISIBLE
                        binding?.content?.audioWave?.visibility = View.VISIBLE
                        initialFlag = true
                    }
                }
            )
        }

        is ChatUi.MediaMsg.My -> {
            // Media entries have no update lambda and take no PlayerController. The holder is
            // bound once in the factory, and later recompositions leave the view untouched.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    val binding = ItemChatContentMyMediaBinding.inflate(LayoutInflater.from(ctx), null, false)
                    MyMediaContentViewHolderV2(itemScope, binding).bind(cachedChatUi, onMyChatUiIntent)
                    binding.root
                },
            )
        }

        is ChatUi.MediaMsg.Other -> {
            // Mirrors the my-media branch, using the other-user layout and onOtherChatUiIntent.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    val binding = ChatOtherMediaBinding.inflate(LayoutInflater.from(ctx), null, false)
                    OtherMediaContentViewHolderV2(itemScope, binding).bind(cachedChatUi, onOtherChatUiIntent)
                    binding.root
                },
            )
        }


        is ChatUi.AudioMsg.Group -> {
            // Group audio reuses the remembered binding and one-time flag pattern, with its own
            // layout, and routes intents to onGroupChatUiIntent.
            var binding by remember { mutableStateOf<ItemChatContentGroupAudioBinding?>(null) }
            var initialFlag by remember { mutableStateOf(false) }
            // The PlayerController is handed to GroupAudioContentViewHolder here, as in the other
            // audio branches.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    binding = ItemChatContentGroupAudioBinding.inflate(LayoutInflater.from(ctx), null, false)
                    GroupAudioContentViewHolder(
                        itemScope,
                        binding!!,
                        contentHelper
                    ).bind(cachedChatUi, onGroupChatUiIntent)
                    binding!!.root
                },
                update = {
                    if (!initialFlag) {
                        // This is the first-update reset again. Once initialFlag is true, these
                        // lines are skipped for as long as the branch stays composed.
                        binding?.content?.controlLayout?.visibility = View.VISIBLE
                        binding?.content?.audioWave?.visibility = View.VISIBLE
                        initialFlag = true
                    }
                }
            )
        }

        is ChatUi.MediaMsg.Group -> {
            // Group media is bound once in the factory, and its intents go to onGroupChatUiIntent.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    val binding = ItemChatContentGroupMediaBinding.inflate(LayoutInflater.from(ctx), null, false)
                    GroupMediaContentViewHolder(itemScope, binding).bind(cachedChatUi, onGroupChatUiIntent)
                    binding.root
                },
            )
        }

        is ChatUi.LoadingProgress -> {
            // The loading indicator is only inflated. There is no update block and no data to
            // bind.
            AndroidViewBinding(
                modifier = Modifier.fillMaxWidth(),
                factory = ItemChatLoadingProgressBinding::inflate
            )
        }

        is ChatUi.LastSeenMsgLine ->
            CommonDivider(
                text = stringResource(
                    id = R.string.chat_item_last_seen_message_separator
                )
            )

        is ChatUi.MyDeletedMsg -> {
            // Deleted-message binders take only the binding and the entry. They get no scope and
            // no intent callback, so these rows raise no UI intents.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    ChatItemMyDeletedMsgBinding.inflate(LayoutInflater.from(ctx), null, false)
                        .also { b ->
                            MyDeletedMsgBinder(b).bind(cachedChatUi)
                        }.root
                },
            )
        }

        is ChatUi.OtherDeletedMsg -> {
            // Same shape as the my-deleted branch, using the other-user layout and
            // OtherDeletedMsgBinder.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    ChatItemOtherDeletedMsgBinding.inflate(LayoutInflater.from(ctx), null, false)
                        .also { b ->
                            OtherDeletedMsgBinder(b).bind(cachedChatUi)
                        }.root
                },
            )
        }

        is ChatUi.NoticeDeletedMsg -> {
            // The notice variant of a deleted message, bound by NoticeDeletedMsgViewBinder with no
            // callbacks.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { ctx ->
                    ChatItemNoticeDeletedMsgBinding.inflate(LayoutInflater.from(ctx), null, false)
                        .also { b ->
                            NoticeDeletedMsgViewBinder(b).bind(cachedChatUi)
                        }.root
                },
            )
        }

        is ChatUi.CommonLegacy -> {
            // A profile is looked up only when chatContent is a ChatOnlineContent, using its uid;
            // for any other content the profile is null. The lookup runs on every recomposition of
            // this branch, but the value is used only by factories, which run once. Only the
            // holders named Other receive it.
            val profile =
                (cachedChatUi.chatContent as? ChatOnlineContent)
                    ?.let { ProfileRepository.getInstance().getLiveProfile(it.fromUid) }

            // These values are read once here and shared by every viewType branch's bind call.
            val timeStamp = cachedChatUi.timeStamp
            val isTimeStampVisible = cachedChatUi.isTimeStampVisible
            val modifier = Modifier.fillMaxWidth()

            // Dispatches on the raw integer viewType. Several values share a layout and holder and
            // differ only in the intent callback: 13 and 25, 3 and 21. Any value with no case here
            // falls to the else branch.
            when (cachedChatUi.viewType) {
                -99 -> AndroidViewBinding(
                    modifier = modifier,
                    factory = ItemChatContentErrorBinding::inflate
                )

                // Uses the same layout and MyPlayableContentViewHolder as viewType 13. Here,
                // though, the holder's events are forwarded to onGroupChatUiIntent.
                25 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentMyBuyMediaBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                MyBuyMediaContentViewHolder(
                                    itemScope,
                                    binding,
                                    contentHelper,
                                    eventListener
                                ) {
                                    // Everything the holder emits through this lambda reaches the
                                    // group intent handler.
                                    dispatchCommonLongClick(cachedChatUi, it, onGroupChatUiIntent)
                                }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // Inflates item_chat_content_my_image without a parent, so the root is not
                // attached at inflation time. MyImageContentViewHolder is bound with the entry's
                // content and timestamp, and its intents go to onMyChatUiIntent.
                3 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        val rootView =
                            LayoutInflater.from(ctx).inflate(
                                R.layout.item_chat_content_my_image,
                                null,
                                false
                            )
                        MyImageContentViewHolder(
                            itemScope,
                            rootView,
                            eventListener
                        ) { myChatUiIntent ->
                            dispatchCommonLongClick(cachedChatUi, myChatUiIntent, onMyChatUiIntent)
                        }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                        rootView
                    },
                )

                // The other-user image holder also receives the possibly null profile looked up
                // above, which is passed first to bind.
                4 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        val rootView =
                            LayoutInflater.from(ctx).inflate(
                                R.layout.item_chat_content_other_image,
                                null,
                                false
                            )
                        OtherImageViewHolder(
                            itemScope,
                            rootView,
                            eventListener,
                            { otherChatUiIntent -> dispatchCommonLongClick(cachedChatUi, otherChatUiIntent, onOtherChatUiIntent) },
                        ).bindTo(
                            profile,
                            cachedChatUi.chatContent,
                            timeStamp,
                            isTimeStampVisible
                        )
                        rootView
                    },
                )

                // Inflates item_chat_content_my_video and forwards MyVideoContentViewHolder's
                // intents to onMyChatUiIntent.
                5 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        val rootView =
                            LayoutInflater.from(ctx).inflate(
                                R.layout.item_chat_content_my_video,
                                null,
                                false
                            )
                        MyVideoContentViewHolder(
                            itemScope,
                            rootView,
                            eventListener,
                            { myChatUiIntent -> dispatchCommonLongClick(cachedChatUi, myChatUiIntent, onMyChatUiIntent) },
                        ).bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                        rootView
                    },
                )

                // The other-user video holder gets the profile plus content, and its intents go to
                // onOtherChatUiIntent.
                6 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        val rootView =
                            LayoutInflater.from(ctx).inflate(
                                R.layout.item_chat_content_other_video,
                                null,
                                false
                            )
                        OtherVideoContentViewHolder(
                            itemScope,
                            rootView,
                            eventListener,
                            { otherChatUiIntent -> dispatchCommonLongClick(cachedChatUi, otherChatUiIntent, onOtherChatUiIntent) },
                        ).bindTo(
                            profile,
                            cachedChatUi.chatContent,
                            timeStamp,
                            isTimeStampVisible
                        )
                        rootView
                    },
                )

                // MyPlayableContentViewHolder takes both contentHelper and eventListener. Here its
                // events go to onMyChatUiIntent.
                13 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentMyBuyMediaBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                MyBuyMediaContentViewHolder(
                                    itemScope,
                                    binding,
                                    contentHelper,
                                    eventListener
                                ) {
                                    // The lambda passes each intent from the holder straight to
                                    // the my-message handler.
                                    dispatchCommonLongClick(cachedChatUi, it, onMyChatUiIntent)
                                }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The other-user playable holder gets the PlayerController and the profile, and
                // routes its events to onOtherChatUiIntent.
                14 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentOtherBuyMediaBinding.inflateWithRoot(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherBuyMediaContentViewHolder(
                                    itemScope,
                                    binding,
                                    contentHelper,
                                    eventListener
                                ) {
                                    // Each intent from the other-user playable holder is passed
                                    // straight to the other-message handler.
                                    dispatchCommonLongClick(cachedChatUi, it, onOtherChatUiIntent)
                                }.bindTo(profile, cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // Reuses the my-image layout and holder from viewType 3, but sends the holder's
                // intents to onGroupChatUiIntent.
                21 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        val rootView =
                            LayoutInflater.from(ctx).inflate(
                                R.layout.item_chat_content_my_image,
                                null,
                                false
                            )
                        MyImageContentViewHolder(
                            itemScope,
                            rootView,
                            eventListener
                        ) { groupChatUiIntent ->
                            dispatchCommonLongClick(cachedChatUi, groupChatUiIntent, onGroupChatUiIntent)
                        }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                        rootView
                    },
                )

                // Uses the item_chat_content_my_video_notice layout with MyVideoContentViewHolder,
                // and sends intents to onGroupChatUiIntent.
                22 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        val rootView =
                            LayoutInflater.from(ctx).inflate(
                                R.layout.item_chat_content_my_video_notice,
                                null,
                                false
                            )
                        MyVideoContentViewHolder(
                            itemScope,
                            rootView,
                            eventListener,
                            { groupChatUiIntent -> dispatchCommonLongClick(cachedChatUi, groupChatUiIntent, onGroupChatUiIntent) },
                        ).bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                        rootView
                    },
                )

                // The roulette-reward holder for the user's own messages receives the scope and
                // eventListener but no PlayerController.
                210 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentMyRouletteRewardBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                MyRouletteRewardContentViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from the roulette-reward holder are forwarded to
                                    // onMyChatUiIntent.
                                    dispatchCommonLongClick(cachedChatUi, it, onMyChatUiIntent)
                                }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The other-user roulette variant binds the profile first, followed by content and
                // timestamp data.
                211 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentOtherRouletteRewardBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherRouletteRewardContentViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from the other-user roulette holder are forwarded to
                                    // onOtherChatUiIntent.
                                    dispatchCommonLongClick(cachedChatUi, it, onOtherChatUiIntent)
                                }.bindTo(profile, cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // Live-call entries for the user's own messages are bound once in the factory,
                // with intents going to onMyChatUiIntent.
                300 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentMyLiveCallBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherLiveCallContentViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from the live-call holder reach the my-message
                                    // handler unchanged.
                                    dispatchCommonLongClick(cachedChatUi, it, onMyChatUiIntent)
                                }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The other-user live-call holder also receives the profile, which may be null.
                301 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentOtherLiveCallBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherLiveCallViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from the other-user live-call holder are forwarded
                                    // unchanged to onOtherChatUiIntent.
                                    dispatchCommonLongClick(
                                        cachedChatUi, it, onOtherChatUiIntent
                                    )
                                }.bindTo(profile, cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The unsupported-content holders take no intent callback, so any action they
                // offer can only go through eventListener.
                1001 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentMyUnsupportedBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                MyUnsupportedContentViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ).bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The other-user unsupported holder binds the profile along with the content.
                1002 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ChatContentOtherUnsupportedBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherUnsupportedContentViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ).bindTo(profile, cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // Store-product entries for the user's own messages route holder intents to
                // onMyChatUiIntent.
                200 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentMyPurchaseStoreProductBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                MyStoreProductViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from the store-product holder are passed on
                                    // unchanged.
                                    dispatchCommonLongClick(cachedChatUi, it, onMyChatUiIntent)
                                }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The other-user store-product holder binds the profile and routes intents to
                // onOtherChatUiIntent.
                201 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ChatContentOtherPurchaseStoreProductBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherStoreProductViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from the other-user store-product holder reach the
                                    // other-message handler.
                                    dispatchCommonLongClick(cachedChatUi, it, onOtherChatUiIntent)
                                }.bindTo(profile, cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // Pay-post purchase entries for the user's own messages are bound with intents
                // routed to onMyChatUiIntent.
                202 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentMyPurchasePayPostBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                MyPurchasePayPostViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from the pay-post holder are forwarded unchanged.
                                    dispatchCommonLongClick(cachedChatUi, it, onMyChatUiIntent)
                                }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The other-user pay-post holder binds the profile and sends intents to
                // onOtherChatUiIntent.
                203 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentOtherPurchasePayPostBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherPurchasePayPostViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Each intent from this holder is passed straight to the
                                    // other-message handler.
                                    dispatchCommonLongClick(
                                        cachedChatUi, it, onOtherChatUiIntent
                                    )
                                }
                                    .bindTo(profile, cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // New-subscription entries for the user's own messages use a holder that emits
                // intents to onMyChatUiIntent.
                204 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentMyNewSubscriptionBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                MyNewSubscriptionViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from the new-subscription holder reach the
                                    // my-message handler unchanged.
                                    dispatchCommonLongClick(cachedChatUi, it, onMyChatUiIntent)
                                }.bindContent(cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The other-user new-subscription holder binds the profile and routes intents to
                // onOtherChatUiIntent.
                205 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentOtherNewSubscriptionBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherNewSubscriptionViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ) {
                                    // Intents from this holder go to the other-message handler.
                                    dispatchCommonLongClick(cachedChatUi, it, onOtherChatUiIntent)
                                }.bindTo(profile, cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                // The renew-subscription entry has only an other-user variant here, and it takes
                // no intent callback; only eventListener is wired.
                206 -> AndroidView(
                    modifier = modifier,
                    factory = { ctx ->
                        ItemChatContentOtherRenewSubscriptionBinding.inflate(
                            LayoutInflater.from(ctx),
                            null,
                            false
                        )
                            .also { binding ->
                                OtherRenewSubscriptionViewHolder(
                                    itemScope,
                                    binding,
                                    eventListener
                                ).bindTo(profile, cachedChatUi.chatContent, timeStamp, isTimeStampVisible)
                            }.root
                    },
                )

                else -> {
                    // An unmatched viewType composes no UI at all, so the entry takes up no space.
                    // The raw value is written to AppLogger on every recomposition that reaches
                    // this line.
                    AppLogger.log("Handled by enum class enum : ${cachedChatUi.viewType}")
                }
            }
        }

        is ChatUi.SystemSimpleText ->
            CommonDivider(text = cachedChatUi.text)

        else -> {}
    }
}

/**
 * Resolves a tap inside rendered chat text into a URI intent. Nothing is sent if no URL annotation
 * covers the tapped character, or if parseWebUri yields nothing for it.
 */
fun handleLinkClick(
    chatInfo: ChatInfo,
    chatText: ChatText,
    offset: Int,
    onIntent: (CommonChatUiIntent) -> Unit
) {
    // A range from offset to offset returns the annotations that span the tapped character. For
    // example, a tap at offset 12 on a link annotated from 8 to 20 matches it. If annotations
    // overlap, only the first one returned is used.
    chatText.text.getStringAnnotations("ValrezaURL", offset, offset)
        .firstOrNull()
        ?.let { lurl ->
            lurl.item.parseWebUri()
        }?.also {
            // The intent carries the chat id together with the parsed URI, so the handler knows
            // which message the link came from.
            onIntent(
                CommonChatUiIntent.OnHandleUri(
                    chatInfo.id,
                    it
                )
            )
        }
}

/**
 * Copies the reply target's msgId and targetId into a DM reply intent and sends it through
 * onIntent.
 */
fun handleDmReplyClick(
    it: ReplyTarget,
    onIntent: (DmChatUiIntent) -> Unit
) = onIntent(
    DmChatUiIntent.OnReplyClickIntent(it.msgId, it.targetId)
)

/**
 * Returns null when there is no profile, so a caller can leave the profile unclickable instead of
 * attaching a handler that does nothing. Otherwise it returns a lambda that captures this profile.
 */
fun profileClickAction(
    profile: Profile?,
    onIntent: (OtherChatUiIntent) -> Unit
): (() -> Unit)? = profile?.let {
    {
        // The captured profile is sent as it was when the lambda was created, not looked up again
        // at click time.
        onIntent(
            OtherChatUiIntent.OnProfileClick(it)
        )
    }
}

/**
 * Packs the message identity and its three flags into one long-click intent. The flags are passed
 * through in this exact order, so the handler can tell group from DM messages, own from others'
 * messages, and messages hidden on the sender's side.
 */
fun dispatchMsgLongClick(
    chatId: String,
    fromUid: String,
    text: String,
    isGroupMessage: Boolean,
    isMyMessage: Boolean,
    isHiddenOnFromUser: Boolean,
    onIntent: (CommonChatUiIntent) -> Unit
) = onIntent(
    CommonChatUiIntent.OnMsgLongClickIntent(
        chatId, fromUid, text, isGroupMessage, isMyMessage, isHiddenOnFromUser
    )
)

// CommonLegacy msg 용
internal fun dispatchCommonLongClick(
    msg: ChatUi.CommonLegacy,
    text: String,
    dispatchChatAction: (CommonChatUiIntent) -> Unit
) = dispatchMsgLongClick(
    chatId = msg.chatInfo.id,
    fromUid = msg.chatInfo.fromUid,
    text = text,
    isGroupMessage = msg.chatInfo.isGroupMessage,
    isMyMessage = msg.chatInfo.isMyMessage,
    isHiddenOnFromUser = msg.chatInfo.isHiddenOnFromUser,
    onIntent = dispatchChatAction
)
