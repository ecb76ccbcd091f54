/*
 * Builds a constant chat list for previews that holds one entry of each chat kind. The fan entries
 * and the host entry each carry their own translation flow.
 */
package to.valreza.android.ui.model.mock.liveCast

import kotlinx.coroutines.flow.MutableStateFlow

import org.threeten.bp.Instant

import to.valreza.android.ui.model.liveCast.chat.LiveCastChatUi
import to.valreza.android.ui.model.liveCast.chat.TranslatedMsg
import to.valreza.android.ui.model.liveCast.chat.TranslationState

/**
 * Each Instant.now() runs once, when this top-level list is first initialized, so all timestamps
 * are nearly equal and never advance. Every id is the empty string, so ids do not tell entries
 * apart. The translation flows cover three states: Done with text, Error with null, and Loading
 * with null. The two FanChat entries differ only in their body and their translation state.
 * GiftNotice has a null imageUrl and passes its count as the string "5".
 */
val SampleLiveCastChatList: List<LiveCastChatUi> = listOf(
    LiveCastChatUi.FollowNotice(
        id = "",
        sentAt = Instant.now(),
        imageUrl = "FollowIcon.png",
        nickname = "FollowedUser",
        isFanMedal = true,
        body = "User has followed the channel!".repeat(1)
    ),
    LiveCastChatUi.EnterNotice(
        id = "",
        sentAt = Instant.now(),
        imageUrl = "EnterIcon.png",
        nickname = "EnteredUser",
        isFanMedal = true,
        body = "%1\$s has entered the Livestream"
    ),
    LiveCastChatUi.SubscribeNotice(
        id = "",
        sentAt = Instant.now(),
        imageUrl = "SubscribeIcon.png",
        nickname = "SubscribedUser",
        isFanMedal = true,
        body = "1\$s has subscribed to %2\$s!",
        planPackageName = "PlanName"
    ),
    LiveCastChatUi.HostChat(
        id = "",
        sentAt = Instant.now(),
        imageUrl = "HostIcon.png",
        nickname = "Host123",
        body = "Welcome everyone!".repeat(1),
        translatedMsg = MutableStateFlow<TranslatedMsg>(
            TranslatedMsg(TranslationState.Done, "환영한다"),
        )
    ),
    LiveCastChatUi.FanChat(
        id = "",
        sentAt = Instant.now(),
        imageUrl = "FanIcon.png",
        nickname = "Fan456",
        isFollower = true,
        body = "This show is amazing!".repeat(1),
        "",
        translatedMsg = MutableStateFlow<TranslatedMsg>(
            TranslatedMsg(TranslationState.Error, null),
        )
    ),
    LiveCastChatUi.FanChat(
        id = "",
        sentAt = Instant.now(),
        imageUrl = "FanIcon.png",
        nickname = "Fan456",
        isFollower = true,
        body = "This show is amazing!!".repeat(1),
        "",
        translatedMsg = MutableStateFlow<TranslatedMsg>(
            TranslatedMsg(TranslationState.Loading, null),
        )
    ),
    LiveCastChatUi.GiftNotice(
        id = "",
        sentAt = Instant.now(),
        imageUrl = null,
        nickname = "GiftGiver",
        isFanMedal = true,
        body = "%1\$s was sent!",
        planPackageName = "GiftName",
        giftImageUrl = "GiftImage.png",
        count = "5"
    )
)
