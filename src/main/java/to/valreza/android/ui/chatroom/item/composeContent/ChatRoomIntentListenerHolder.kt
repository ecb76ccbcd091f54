/*
 * Turns user intents from chat message view holders into actions: opening links, scrolling,
 * cancelling failed sends, and showing profiles or plan lists. It exposes four listeners as
 * properties. The common listener handles intents shared by all message kinds, and the mine, other
 * and group listeners handle their own intents and forward every CommonChatUiIntent to it. Intents
 * that no branch acts on go to the optional onCommonChatUiIntent or onDmChatUiIntent callbacks and
 * are dropped when those are null.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import analytics.AnalyticsTracker
import android.content.Context
import events.MessageClickEvent
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.model.chat.ChatViewHolderCommonUiIntentListener
import to.valreza.android.ui.model.chat.ChatViewHolderGroupUiIntentListener
import to.valreza.android.ui.model.chat.ChatViewHolderMyUiIntentListener
import to.valreza.android.ui.model.chat.ChatViewHolderOtherUiIntentListener
import to.valreza.android.ui.model.chat.CommonChatUiIntent
import to.valreza.android.ui.model.chat.DmChatUiIntent
import to.valreza.android.ui.model.chat.GroupChatUiIntent
import to.valreza.android.ui.model.chat.MyChatUiIntent
import to.valreza.android.ui.model.chat.OtherChatUiIntent
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.NavigationAction
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logResult

class ChatRoomIntentListenerHolder(
    private val viewLifecycleOwnerScope: CoroutineScope,
    private val context: Context,
    private val eventListener: ChatRoomCallbacks,
    private val onCommonChatUiIntent: ((CommonChatUiIntent) -> Unit)? = null,
    private val onDmChatUiIntent: ((DmChatUiIntent) -> Unit)? = null,
) {

    val chatViewHolderCommonUiIntentListener: ChatViewHolderCommonUiIntentListener =
        object : ChatViewHolderCommonUiIntentListener {
            override fun onIntent(intent: CommonChatUiIntent) {
                // Long clicks are ignored here; only links, follow clicks and other common intents
                // get any handling.
                when (intent) {
                    is CommonChatUiIntent.OnMsgLongClickIntent -> Unit
                    is CommonChatUiIntent.OnHandleUri -> viewLifecycleOwnerScope.valrezaLaunch {
                        val uri = intent.uri
                        // Any exception from resolving the uri, building the intent or starting
                        // the activity falls through to onFailure, which opens the same uri in an
                        // external browser; logResult then runs on the result.
                        runCatching {
                            val intentActionType = IntentUtils.getInstance().getIntentActionType(uri)
                            // The analytics event is sent only for a DM chat room target whose
                            // fromSubscriptionRenewNotification is true, and the == true check
                            // treats null as false. It is sent before the activity starts, so a
                            // later failure does not take it back.
                            if (intentActionType is NavigationAction.ChatActivityDmChatRoom && intentActionType.target.fromSubscriptionRenewNotification == true) AnalyticsTracker.getInstance()
                                .track(
                                    MessageClickEvent(
                                        intentActionType.target.cid,
                                        intent.messageId
                                    ).toEvent()
                                )
                            val launchIntent =
                                IntentUtils.getInstance().toIntentWithParams(context, intentActionType).first
                            context.startActivity(launchIntent)
                        }.onFailure {
                            ExternalBrowserHelper.openExternalBrowser(context, uri)
                        }.logResult()
                    }
                    is CommonChatUiIntent.OnFollowButtonClick -> eventListener.onScrollToBottom()
                    else -> onCommonChatUiIntent?.invoke(intent)
                }
            }
        }

    val myUiIntentListener: ChatViewHolderMyUiIntentListener =
        object : ChatViewHolderMyUiIntentListener {
            override fun onIntent(intent: MyChatUiIntent) {
                // CommonChatUiIntent is checked first, so an intent that was also a DmChatUiIntent
                // would be handled as common.
                when (intent) {
                    is CommonChatUiIntent -> chatViewHolderCommonUiIntentListener.onIntent(intent)
                    is DmChatUiIntent -> {
                        // Reply clicks are dropped here, and every other DM intent goes to
                        // onDmChatUiIntent, or nowhere when that is null.
                        when (intent) {
                            is DmChatUiIntent.OnReplyClickIntent -> Unit
                            else -> onDmChatUiIntent?.invoke(intent)
                        }
                    }
                    is MyChatUiIntent.OnFailedLayoutClickIntent ->
                        eventListener.onLocalMessageCancelled(intent.localId)
                }
            }
        }

    val otherUiIntentListener: ChatViewHolderOtherUiIntentListener =
        object : ChatViewHolderOtherUiIntentListener {
            override fun onIntent(intent: OtherChatUiIntent) {
                // Common and DM intents are routed just as in myUiIntentListener; reaction clicks
                // only hide the keyboard, and profile clicks pass the profile to eventListener.
                when (intent) {
                    is CommonChatUiIntent -> chatViewHolderCommonUiIntentListener.onIntent(intent)
                    is DmChatUiIntent -> {
                        when (intent) {
                            is DmChatUiIntent.OnReplyClickIntent -> Unit
                            else -> onDmChatUiIntent?.invoke(intent)
                        }
                    }

                    is OtherChatUiIntent.OnReactionClick -> {
                        eventListener.onKeyboardHidden()
                    }

                    is OtherChatUiIntent.OnProfileClick ->
                        eventListener.onProfileClicked(intent.profile)
                }
            }
        }

    val groupUiIntentListener: ChatViewHolderGroupUiIntentListener =
        object : ChatViewHolderGroupUiIntentListener {
            override fun onIntent(intent: GroupChatUiIntent) {
                // This listener has no DM branch. CommonChatUiIntent is checked last, so the two
                // group cases win for any type that matches both.
                when (intent) {
                    is GroupChatUiIntent.OnFailedLayoutClickIntent -> eventListener.onLocalMessageCancelled(
                        intent.localId
                    )

                    is GroupChatUiIntent.OnSelectedMembershipGroupMessageTargetClick -> eventListener.onSubsPlanListShown(
                        intent.selectedMemberships
                    )

                    is CommonChatUiIntent -> chatViewHolderCommonUiIntentListener.onIntent(intent)
                }
            }
        }
}
