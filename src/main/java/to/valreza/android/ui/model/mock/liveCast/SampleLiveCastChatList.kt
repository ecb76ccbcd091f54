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
        itemId = "",
        createdAt = Instant.now(),
        img = "FollowIcon.png",
        nickname = "FollowedUser",
        isSubscribed = true,
        rawStringFormat = "User has followed the channel!".repeat(1)
    ),
    LiveCastChatUi.EnterNotice(
        itemId = "",
        createdAt = Instant.now(),
        img = "EnterIcon.png",
        nickname = "EnteredUser",
        isSubscribed = true,
        rawStringFormat = "%1\$s has entered the Livestream"
    ),
    LiveCastChatUi.SubscribeNotice(
        itemId = "",
        createdAt = Instant.now(),
        img = "SubscribeIcon.png",
        nickname = "SubscribedUser",
        isSubscribed = true,
        rawStringFormat = "%1\$s has subscribed to %2\$s!",
        planName = "PlanName"
    ),
    LiveCastChatUi.HostChat(
        itemId = "",
        createdAt = Instant.now(),
        img = "HostIcon.png",
        nickname = "Host123",
        msg = "Welcome everyone!".repeat(1),
        translatedMsg = MutableStateFlow<TranslatedMsg>(
            TranslatedMsg(TranslationState.Done, "환영한다"),
        )
    ),
    LiveCastChatUi.FanChat(
        itemId = "",
        createdAt = Instant.now(),
        img = "FanIcon.png",
        nickname = "Fan456",
        isSubscribed = true,
        msg = "This show is amazing!".repeat(1),
        "",
        translatedMsg = MutableStateFlow<TranslatedMsg>(
            TranslatedMsg(TranslationState.Error, null),
        )
    ),
    LiveCastChatUi.FanChat(
        itemId = "",
        createdAt = Instant.now(),
        img = "FanIcon.png",
        nickname = "Fan456",
        isSubscribed = true,
        msg = "This show is amazing!!".repeat(1),
        "",
        translatedMsg = MutableStateFlow<TranslatedMsg>(
            TranslatedMsg(TranslationState.Loading, null),
        )
    ),
    LiveCastChatUi.GiftNotice(
        itemId = "",
        createdAt = Instant.now(),
        img = null,
        nickname = "GiftGiver",
        isSubscribed = true,
        rawStringFormat = "%1\$s was sent!",
        giftName = "GiftName",
        giftImg = "GiftImage.png",
        giftCount = "5"
    )
)
