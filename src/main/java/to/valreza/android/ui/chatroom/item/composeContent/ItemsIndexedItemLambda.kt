/*
 * Renders one chat row of a lazy list by index: it wraps the row in a shakeable Box, hosts a
 * dropdown menu whose items, alignment and visibility live in remembered state, and binds the row
 * through ChatItemBinder. Row intents are routed by kind. Long clicks fill and open the menu,
 * reply clicks go to handleReplyClick, and all other intents go to the listeners in
 * chatRoomIntentListenerHolder. The shake is driven by shakeAnimTargetIndex from the caller, which
 * this class clears through updateShakeTargetIndex once the matching row has shaken.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope

import logging.AppLogger

import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.chatroom.PlayerController
import to.valreza.android.ui.chatroom.item.composeContent.chatList.ChatItemBinder
import to.valreza.android.ui.component.dropdown.ValrezaDropDownMenuV2
import to.valreza.android.ui.compose.modifier.rememberShakeController
import to.valreza.android.ui.compose.modifier.shakeable
import to.valreza.android.ui.model.chat.ChatUi
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.component.ValrezaDropDownItem

/**
 * itemsIndexed 中每个聊天条目的内容：抖动动画、长按菜单和条目本身
 */
class ItemsIndexedItemLambda(
    private val items: List<ChatUi>,
    private val shakeAnimTargetIndex: Int?,
    private val updateShakeTargetIndex: (Int?) -> Unit,
    private val onLongPressedMenuTypeSelected: (Any?) -> Unit,
    private val contentHelper: PlayerController,
    private val eventListener: ChatRoomCallbacks,
    private val context: Context,
    private val isMisaTo: Boolean,
    private val isGroupChat: Boolean,
    private val msgIndexMap: Map<String, Int>,
    private val listScrollScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val fetchScroll: (targetUserId: String, roomId: String) -> Unit,
    private val chatRoomIntentListenerHolder: ChatRoomIntentListenerHolder,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if index is outside items, so the caller must pass indices from this same list.
        val item = items[index]

        // Each row keeps its own shake controller, so only the row whose index matches shakes.
        val shake = rememberShakeController()

        //抖动动画
        val modifier = Modifier.shakeable(shake)

        Box(
            modifier,
            contentAlignment = Alignment.Center
        ) {
            // Every composed row runs this effect whenever the target index changes, but only the
            // row whose index equals it acts.
            LaunchedEffect(shakeAnimTargetIndex) {
                if (shakeAnimTargetIndex == index) {
                    shake.shake()
                    // Resetting to null means a later request for the same index changes the key
                    // again (null to index) and restarts the effect. Without it, a second shake of
                    // the same row would not fire.
                    updateShakeTargetIndex(null)
                }
            }

            //点击子item的气泡显示菜单
            val expandedState = remember { mutableStateOf(false) }
            //是否对齐到最右侧
            val alignEndState = remember { mutableStateOf(false) }
            // The menu's open flag, its alignment and its item list are remembered per row, so
            // they survive recomposition. They are also handed to MyChatIntentHandler, so both
            // paths share one menu.
            val dropDownItemsState =
                remember {
                    mutableStateOf<List<ValrezaDropDownItem>>(emptyList())
                }

            // Reading the values here subscribes the row, so writes from the intent handlers
            // recompose it with the new menu.
            val alignEnd = alignEndState.value
            val dropDownItems = dropDownItemsState.value
            ValrezaDropDownMenuV2(
                expandedState = expandedState,
                alignEnd = alignEnd,
                valrezaDropDownItems = dropDownItems,
                onItemClicked = {
                    onLongPressedMenuTypeSelected(it)
                }
            )

            // DM intents are handled by MyChatIntentHandler. The two lambdas below handle the
            // other and group intents.
            ChatItemBinder(
                cachedChatUi = item,
                contentHelper = contentHelper,
                eventListener = eventListener,
                onMyChatUiIntent = MyChatIntentHandler(
                    context = context,
                    isMisaTo = isMisaTo,
                    item = item, // 直接传入原始的 chatUiState
                    isGroupChat = isGroupChat,
                    expandedState = expandedState,
                    msgIndexMap = msgIndexMap,
                    listScrollScope = listScrollScope,
                    lazyListState = lazyListState,
                    updateShakeTargetIndex = updateShakeTargetIndex,
                    fetchScroll = fetchScroll,
                    chatRoomIntentListenerHolder = chatRoomIntentListenerHolder,
                    valrezaDropDownItems = dropDownItemsState,
                    alignEnd = alignEndState
                ),
                onOtherChatUiIntent = { it ->
                    AppLogger.log("intentTest1 $it")
                    if (it is DmChatUiIntent) {
                        // A long click rebuilds the menu from this row's item, then opens it.
                        if (it is CommonChatUiIntent.OnMsgLongClickIntent) {//处理消息长按
                            dropDownItemsState.value =
                                buildMsgLongClickMenuItems(it, context, isMisaTo, item, isGroupChat)
                            // In this path the menu aligns to the start. The group path aligns it
                            // to the end.
                            alignEndState.value = false
                            // If the built list is empty, the menu stays closed. No empty dropdown
                            // is ever shown.
                            expandedState.value =
                                !dropDownItemsState.value.isEmpty()
                        } else {
                            // A reply click is handled locally so the list can scroll to the
                            // quoted message via msgIndexMap, or fall back to fetchScroll.
                            if (it is DmChatUiIntent.OnReplyClickIntent) {
                                onReplyClicked(it, msgIndexMap, listScrollScope, lazyListState, updateShakeTargetIndex, fetchScroll)
                            } else {
                                // Any DM intent other than a long click or a reply click is
                                // forwarded unchanged.
                                chatRoomIntentListenerHolder.otherUiIntentListener.onIntent(
                                    it
                                )
                            }

                        }
                    } else {
                        // Intents that are not DmChatUiIntent skip local handling and are
                        // forwarded as they are.
                        chatRoomIntentListenerHolder.otherUiIntentListener.onIntent(
                            it
                        )
                    }
                },
                onGroupChatUiIntent = { it ->
                    AppLogger.log("intentTest2 $it")

                    if (it is CommonChatUiIntent.OnMsgLongClickIntent) {//处理消息长按
                        dropDownItemsState.value =
                            buildMsgLongClickMenuItems(
                                it,
                                context = context,
                                isMisaTo = isMisaTo,
                                item = item,// 直接传入原始的 chatUiState
                                isGroupChat = isGroupChat
                            )
                        // Group long-click menus are aligned to the end, unlike the start
                        // alignment above.
                        alignEndState.value = true
                        expandedState.value =
                            !dropDownItemsState.value.isEmpty()
                    } else {
                        // Group intents other than long clicks go to the group listener rather
                        // than the other-intent listener.
                        chatRoomIntentListenerHolder.groupUiIntentListener.onIntent(
                            it
                        )
                    }
                }
            )
        }
    }

}
