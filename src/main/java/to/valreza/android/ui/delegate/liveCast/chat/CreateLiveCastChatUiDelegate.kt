/*
 * Turns one incoming live-cast chat message into the matching chat UI item, choosing the variant
 * by matching the message's type id against the known chat types. Each text message gets its own
 * state flow of translation state. The exposed flow re-attaches translate and show-original click
 * handlers to every emitted value, and those handlers write back into the same state flow. Gift
 * and subscribe messages need payload fields, and when those are missing or the type id is
 * unknown, the result is null and an exception is logged rather than thrown.
 */
package to.valreza.android.ui.delegate.liveCast.chat

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.threeten.bp.Instant
import app.resources.StringResolver
import to.valreza.android.R
import to.valreza.android.domain.model.liveCast.LiveAblyMessageChatType
import to.valreza.android.model.LiveAblyMessage
import to.valreza.android.ui.delegate.user.DisplayNameDelegate
import to.valreza.android.ui.delegate.user.LocalUserDelegate
import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi
import to.valreza.android.ui.model.liveCast.chat.TranslatedMsg
import to.valreza.android.utils.logThrowable

class CreateLiveCastChatUiDelegate @Inject constructor(
  private val stringUseCase: StringResolver,
  private val safeNameDelegate: DisplayNameDelegate,
  private val translatedMsgDelegate: CreateTranslatedMsgDelegate,
  private val localUserDelegate: LocalUserDelegate
) {
  /**
   * Unrecognized or incomplete messages return null instead of failing, so callers must drop null
   * results.
   */
  fun createChatUi(it: LiveAblyMessage.Chat, enableTranslation: Boolean, liveOwnerUid: String): LiveCastChatUi? {
    val uid = it.fromUser
    val name = safeNameDelegate.displayNameOf(uid)
    // A missing subscription flag counts as not subscribed.
    val isSubscribed = it.isFromUserSubscribedStreamer ?: false
    val ts = Instant.ofEpochMilli(it.timestamp)
    // The first entry whose id equals the message type wins, and no match falls into the null
    // branch at the end.
    return when (LiveAblyMessageChatType.values().find { type -> type.id == it.type }) {
      LiveAblyMessageChatType.TEXT -> {
        // Each text message owns a separate flow starting from the default TranslatedMsg, so one
        // message's translation never shows on another.
        val translatedMsgStateFlow = MutableStateFlow(
          TranslatedMsg()
        )

        // Attach click handlers to every emitted translation state
        val translatedFlow = translatedMsgStateFlow.map { msg ->
          msg.copy(
            translateMsg = {
              translatedMsgDelegate(it.text) { result ->
                translatedMsgStateFlow.update { result }
              }
            },
            toggleWithOriginal = {
              translatedMsgStateFlow.update { current ->
                current.copy(
                  originalSwitchFlag = !current.originalSwitchFlag
                )
              }
            }
          )
        }
        // Translation starts immediately only when enabled, and otherwise waits for
        // translateMsg. Either way the callback replaces the whole state with the result.
        if (enableTranslation) {
          translatedMsgDelegate(it.text) { result ->
            translatedMsgStateFlow.update { result }
          }
        }
        if (it.fromUid == liveOwnerUid)
          LiveCastChatUi.HostChat(
            itemId = it.id,
            createdAt = ts,
            nickname = name,
            img = uid.safeProfileUrl,
            msg = it.text,
            translatedMsg = translatedFlow
          )
        else {
          val isNotOwner = liveOwnerUid != uid.uid
          // enableBanOptions is true only when the local viewer is the host and the sender is not.
          // For example, the host viewing a fan's chat gets true, while a null current user gives
          // false.
          val isOwnerViewing = localUserDelegate.currentUser()?.uid == liveOwnerUid
          LiveCastChatUi.FanChat(
            itemId = it.id,
            createdAt = ts,
            nickname = name,
            msg = it.text,
            isSubscribed = isSubscribed,
            img = uid.safeProfileUrl,
            translatedMsg = translatedFlow,
            enableBanOptions = isNotOwner && isOwnerViewing,
            userId = uid.uid
          )
        }
      }
      LiveAblyMessageChatType.GIFT -> {
        val data = it.data
        val gift = data?.gift
        // The payload and its gift must both be present, or the notice is skipped and null is
        // returned.
        if (data != null && gift != null)
          LiveCastChatUi.GiftNotice(
            itemId = it.id,
            createdAt = ts,
            nickname = name,
            isSubscribed = isSubscribed,
            rawStringFormat = stringUseCase.formatString(
              R.string.live_cast_chat_notice_gift_v2
            ),
            img = null,
            giftName = gift.getLocalName(),
            giftImg = gift.imageUrl,
            giftCount = data.amount.toString()
          )
        else null
      }
      LiveAblyMessageChatType.ENTRANCE -> LiveCastChatUi.EnterNotice(
        itemId = it.id,
        createdAt = ts,
        nickname = name,
        isSubscribed = isSubscribed,
        rawStringFormat = stringUseCase.formatString(R.string.live_cast_chat_notice_enter_v2)
      )
      LiveAblyMessageChatType.FOLLOW -> LiveCastChatUi.FollowNotice(
        itemId = it.id,
        createdAt = ts,
        nickname = name,
        isSubscribed = isSubscribed,
        rawStringFormat = stringUseCase.formatString(R.string.live_cast_chat_notice_follow_v2)
      )
      LiveAblyMessageChatType.SUBSCRIBE -> {
        // A null payload, membership or title yields null instead of a subscribe notice.
        val membershipTitle = it.data?.membership?.title
        if (membershipTitle != null)
          LiveCastChatUi.SubscribeNotice(
            itemId = it.id,
            createdAt = ts,
            nickname = name,
            isSubscribed = isSubscribed,
            rawStringFormat = stringUseCase.formatString(
              R.string.live_cast_chat_notice_subscribe_v2
            ),
            planName = membershipTitle
          )
        else null
      }
      null -> null
    }.apply {
      // Because this check runs after the when, every null case is logged once with the full
      // message in the text. The exception is only created for logging and is never thrown.
      if (this == null) {
        val issue = "LiveCast invalid LiveAblyMessage.Chat, $it"
        IllegalStateException(issue).logThrowable()
      }
    }
  }
}
