/*
 * Models each row of a live cast chat list as one closed set of cases: fan and host messages, plus
 * enter, follow, subscribe and gift notices. Every case takes its id, creation time, nickname and
 * subscription flag from the sealed base, and overrides img from LiveCastChatCommonContent. As a
 * result, a when over LiveCastChatUi must cover all six cases.
 */
package to.valreza.android.ui.model.liveCast.chat

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant
import to.valreza.android.R

sealed class LiveCastChatUi {

    abstract val createdAt: Instant
    abstract val itemId: String
    abstract val nickname: String
    abstract val isSubscribed: Boolean

    /**
     * enableBanOptions defaults to false, so ban options stay off unless the creator passes true.
     */
    data class FanChat(
        override val itemId: String,
        override val createdAt: Instant,
        override val img: Any,
        override val nickname: String,
        override val isSubscribed: Boolean,
        val msg: String,
        val userId: String,
        val enableBanOptions: Boolean = false,
        val translatedMsg: Flow<TranslatedMsg>,
    ) : LiveCastChatUi(), LiveCastChatCommonContent

    /**
     * isSubscribed defaults to false here, while FanChat requires it to be given.
     */
    data class HostChat(
        override val itemId: String,
        override val createdAt: Instant,
        override val img: Any,
        override val nickname: String,
        override val isSubscribed: Boolean = false,
        val msg: String,
        val translatedMsg: Flow<TranslatedMsg>,
    ) : LiveCastChatUi(), LiveCastChatCommonContent

    /**
     * Notices default img to a bundled drawable resource id, an Int, which img's Any type allows.
     * They keep a raw format string rather than finished text.
     */
    data class EnterNotice(
        override val itemId: String,
        override val createdAt: Instant,
        override val img: Any = R.drawable.ic_live_cast_enter,
        override val nickname: String,
        override val isSubscribed: Boolean,
        val rawStringFormat: String,
    ) : LiveCastChatUi(), LiveCastChatCommonContent

    data class FollowNotice(
        override val itemId: String,
        override val createdAt: Instant,
        override val img: Any = R.drawable.ic_live_cast_follow,
        override val nickname: String,
        override val isSubscribed: Boolean,
        val rawStringFormat: String,
    ) : LiveCastChatUi(), LiveCastChatCommonContent

    data class SubscribeNotice(
        override val itemId: String,
        override val createdAt: Instant,
        override val img: Any = R.drawable.ic_live_cast_membership,
        override val nickname: String,
        override val isSubscribed: Boolean,
        val rawStringFormat: String,
        val planName: String,
    ) : LiveCastChatUi(), LiveCastChatCommonContent

    /**
     * Only GiftNotice allows a null img and defaults to it. It keeps the gift's picture separately
     * in giftImg, and giftCount is already a String.
     */
    data class GiftNotice(
        override val itemId: String,
        override val createdAt: Instant,
        override val img: Any? = null,
        override val nickname: String,
        override val isSubscribed: Boolean,
        val rawStringFormat: String,
        val giftName: String,
        val giftImg: Any,
        val giftCount: String,
    ) : LiveCastChatUi(), LiveCastChatCommonContent
}
