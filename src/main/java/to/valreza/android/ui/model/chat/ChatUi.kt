/*
 * Defines a closed set of display items for a chat list, each with a string listUid and an integer
 * viewType. The two singleton markers build their listUid from their own class name, while every
 * data-class item takes it from the caller. Message items are grouped into sealed families for
 * text, media, audio, expired and notice CTA, each split into My, Other and sometimes Group. The
 * media and audio families pass their text-building calls on to a shared common object, so callers
 * only need to supply a Context. Because the hierarchy is sealed, a `when` over ChatUi can be
 * exhaustive, and adding a subclass makes every such `when` handle it.
 */
package to.valreza.android.ui.model.chat

import android.content.Context
import kotlinx.coroutines.flow.Flow
import to.valreza.android.db.model.ChatContent
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgCommon
import to.valreza.android.ui.model.chat.message.group.ChatUiGroupMsgTarget
import to.valreza.android.ui.model.chat.message.media.ChatUiMediaMsgCommon
import to.valreza.android.ui.model.chat.message.noticeCta.ChatUiNoticeCtaMsgCommon

sealed class ChatUi {

    /**
     * Identifier of an item in the list. For the data classes it comes straight from the
     * constructor, so keeping it unique across a list is the caller's job.
     */
    abstract val listUid: String
    /**
     * Integer tag that each item reports. It is fixed per subclass by a default parameter or an
     * overriding getter, and several subclasses share 777, so viewType alone does not tell those
     * subclasses apart.
     */
    abstract val viewType: Int

    /**
     * follow 버튼
     */
    object FollowBtn : ChatUi() {
        /**
         * javaClass.name returns the fully qualified runtime name of this nested object, such as
         * "to.valreza.android.ui.model.chat.ChatUi$FollowBtn". Since the object is a singleton, a
         * list that holds FollowBtn twice has two items with the same listUid.
         */
        override val listUid: String
            get() = this.javaClass.name
        /**
         * A stored constant, unlike listUid, which the getter above recomputes on every read.
         */
        override val viewType: Int = 104
    }

    /**
     * 채팅 마지막으로 읽은 메시지 라인
     */
    object LastSeenMsgLine : ChatUi() {
        /**
         * Uses the same class-name rule as FollowBtn. The nested names differ, so the two markers
         * never clash with each other, though each can still clash with itself.
         */
        override val listUid: String
            get() = this.javaClass.name
        override val viewType: Int = 402
    }

    /**
     * 간단한 시스템 텍스트
     */
    data class SystemSimpleText(override val listUid: String,
                                override val viewType: Int = 777,
                                val text: String) : ChatUi()

    /**
     * 로딩중
     */
    data class LoadingProgress(override val listUid: String,
                               override val viewType: Int = 401) : ChatUi()

    /**
     * The only item with no default viewType, so every construction must pass one. It carries raw
     * ChatContent together with ChatInfo and timestamp fields.
     */
    data class CommonLegacy(
        override val listUid: String,
        override val viewType: Int,
        val timeStamp: String,
        val isTimeStampVisible: Boolean,
        val chatContent: ChatContent,
        val chatInfo: ChatInfo
    ) : ChatUi()

    /**
     * 메시지 날짜 라인
     */
    data class DateLine(override val listUid: String,
                        override val viewType: Int = 777,
                        val formattedDate: String) : ChatUi()

    /**
     * The deleted-message variants carry ChatContent rather than ChatText, plus preformatted
     * timestamp text and a flag for showing it.
     */
    data class MyDeletedMsg(override val listUid: String,
                            override val viewType: Int = 403,
                            val timeStamp: String,
                            val isTimeStampVisible: Boolean,
                            val chatContent: ChatContent) : ChatUi()

    /**
     * profileUrl is nullable, so any code that reads it must handle a missing value.
     */
    data class OtherDeletedMsg(override val listUid: String,
                               override val viewType: Int = 404,
                               val timeStamp: String,
                               val isTimeStampVisible: Boolean,
                               val profileUrl: String?,
                               val chatContent: ChatContent) : ChatUi()

    /**
     * Has the same fields as MyDeletedMsg, but its own default viewType of 405.
     */
    data class NoticeDeletedMsg(override val listUid: String,
                                override val viewType: Int = 405,
                                val timeStamp: String,
                                val isTimeStampVisible: Boolean,
                                val chatContent: ChatContent) : ChatUi()

    //region ----- [[ 채팅 텍스트 ]] -----

    /**
     * 채팅 메시지 Wrapper 클래스
     *
     * 1. My
     * 2. Other
     * 3. Group
     *
     * TextMsg 의 하위 클래스 내용 참조
     */
    sealed class TextMsg : ChatUi() {
        // There is no viewType parameter here, because TextMsg's getter below fixes it to 777 for
        // My, Other and Group alike.
        data class My(override val listUid: String,
                      val chatInfo: ChatInfo,
                      val chatText: ChatText) : TextMsg()

        data class Other(override val listUid: String,
                         val chatInfo: ChatInfo,
                         val chatText: ChatText) : TextMsg()

        // Adds a nullable groupMsgTarget. Code that holds a TextMsg has to smart-cast to Group to
        // read it.
        data class Group(override val listUid: String,
                         val chatInfo: ChatInfo,
                         val chatText: ChatText,
                         val groupMsgTarget: ChatUiGroupMsgTarget?) : TextMsg()

        /**
         * 자동으로 채워지는 viewType
         */
        override val viewType: Int
            get() = 777
    }

    /**
     * Pairs the new text with a ReplyTarget. Unlike TextMsg, viewType is a constructor parameter,
     * so a caller can override the 777 default.
     */
    data class MyTextReplyContentMsg(
        override val listUid: String,
        override val viewType: Int = 777,
        val chatInfo: ChatInfo,
        val replyTarget: ReplyTarget,
        val chatText: ChatText
    ) : ChatUi()

    data class OtherTextReplyContentMsg(
        override val listUid: String,
        override val viewType: Int = 777,
        val chatInfo: ChatInfo,
        val replyTarget: ReplyTarget,
        val chatText: ChatText
    ) : ChatUi()

    /**
     * Emoticon Url 을 별도로 함
     */
    data class MyEmoticonMsg(
        override val listUid: String,
        override val viewType: Int = 777,
        val chatInfo: ChatInfo,
        val emoticonUrl: Flow<String>,
        val chatText: ChatText?
    ) : ChatUi()

    /**
     * Emoticon Url 을 별도로 함
     */
    data class OtherEmoticonMsg(
        override val listUid: String,
        override val viewType: Int = 777,
        val chatInfo: ChatInfo,
        val emoticonUrl: Flow<String>,
        val chatText: ChatText?
    ) : ChatUi()

    /**
     * Emoticon Url 을 별도로 함
     */
    data class MyEmoticonReplyContentMsg(
        override val listUid: String,
        override val viewType: Int = 777,
        val chatInfo: ChatInfo,
        val replyTarget: ReplyTarget,
        val chatText: ChatText,
        val replyEmoticonUrl: Flow<String>?
    ) : ChatUi()

    /**
     * Emoticon Url 을 별도로 함
     */
    data class OtherEmoticonReplyContentMsg(
        override val listUid: String,
        override val viewType: Int = 777,
        val chatInfo: ChatInfo,
        val replyTarget: ReplyTarget,
        val chatText: ChatText,
        val replyEmoticonUrl: Flow<String>?
    ) : ChatUi()

    /**
     * giftCount is a String, so any number formatting is done before construction. giftImg and
     * giftDescription are nullable.
     */
    data class MyGiftMsg(
        override val listUid: String,
        override val viewType: Int = 777,
        val chatInfo: ChatInfo,
        val giftImg: Flow<String>?,
        val giftCount: String,
        val giftDescription: Flow<String>?
    ) : ChatUi()

    data class OtherGiftMsg(
        override val listUid: String,
        override val viewType: Int = 777,
        val chatInfo: ChatInfo,
        val giftImg: Flow<String>?,
        val giftCount: String,
        val giftDescription: Flow<String>?
    ) : ChatUi()

    //endregion

    //region ----- [[ MEDIA Messages ]] -----

    /**
     * 미디어 메시지
     */
    sealed class MediaMsg : ChatUi() {
        // These abstract members are required of every MediaMsg, so the shared methods below can
        // read mediaMsgCommon without knowing which subclass they have.
        abstract val chatInfo: ChatInfo
        abstract val chatText: ChatText
        abstract val mediaMsgCommon: ChatUiMediaMsgCommon

        // My, Other and Group each default to their own viewType (15, 16, 26), so they can be told
        // apart by it unless a caller passes another value.
        data class My(
            override val listUid: String,
            override val viewType: Int = 15,
            override val chatInfo: ChatInfo,
            override val chatText: ChatText,
            override val mediaMsgCommon: ChatUiMediaMsgCommon
        ) : MediaMsg()

        data class Other(
            override val listUid: String,
            override val viewType: Int = 16,
            override val chatInfo: ChatInfo,
            override val chatText: ChatText,
            override val mediaMsgCommon: ChatUiMediaMsgCommon
        ) : MediaMsg()

        // groupMsgTarget sits outside the abstract contract, so only a Group instance exposes it.
        data class Group(
            override val listUid: String,
            override val viewType: Int = 26,
            override val chatInfo: ChatInfo,
            override val chatText: ChatText,
            override val mediaMsgCommon: ChatUiMediaMsgCommon,

            val groupMsgTarget: ChatUiGroupMsgTarget?
        ) : MediaMsg()

        // Passes the call to mediaMsgCommon, so the result depends only on that object and is the
        // same for every subclass.
        fun buildMediaCountText(context: Context): String {
            return mediaMsgCommon.buildMediaCountText(context)
        }

        // Returns a CharSequence rather than a String, so the text it passes through can carry
        // spans.
        fun buildPurchaseTimeLeftText(context: Context): CharSequence {
            return mediaMsgCommon.buildPurchaseTimeLeftText(context)
        }

    }
    //endregion

    //region ----- [[ AUDIO MSG ]] -----

    /**
     * audio 관련 메시지
     */
    sealed class AudioMsg : ChatUi() {
        /**
         * These play the same role as in MediaMsg: buildPurchaseTimeLeftText reads audioMsgCommon
         * through the abstract member.
         */
        abstract val chatInfo: ChatInfo
        abstract val chatText: ChatText
        abstract val audioMsgCommon: ChatUiAudioMsgCommon

        /**
         * The default viewTypes are 7, 8 and 23 for My, Other and Group.
         */
        data class My(
            override val listUid: String,
            override val viewType: Int = 7,
            override val chatInfo: ChatInfo,
            override val chatText: ChatText,
            override val audioMsgCommon: ChatUiAudioMsgCommon
        ) : AudioMsg()

        data class Other(
            override val listUid: String,
            override val viewType: Int = 8,
            override val chatInfo: ChatInfo,
            override val chatText: ChatText,
            override val audioMsgCommon: ChatUiAudioMsgCommon
        ) : AudioMsg()

        data class Group(
            override val listUid: String,
            override val viewType: Int = 23,
            override val chatInfo: ChatInfo,
            override val chatText: ChatText,
            override val audioMsgCommon: ChatUiAudioMsgCommon,

            val groupMsgTarget: ChatUiGroupMsgTarget?
        ) : AudioMsg()

        /**
         * AudioMsg only builds the purchase-time text. It has no media-count counterpart.
         */
        fun buildPurchaseTimeLeftText(context: Context): CharSequence {
            return audioMsgCommon.buildPurchaseTimeLeftText(context)
        }
    }

    //endregion


    //region ----- [[ Expired Msg ]] -----

    sealed class ExpiredMsg : ChatUi() {

        /**
         * The expired variants carry only timestamp fields, with no ChatInfo or text. Both default
         * to viewType 777.
         */
        data class My(
            override val listUid: String,
            override val viewType: Int = 777,
            val timestamp: String,
            val isTimestampVisible: Boolean
        ) : ExpiredMsg()

        /**
         * Also carries a nullable Profile.
         */
        data class Other(
            override val listUid: String,
            override val viewType: Int = 777,
            val timestamp: String,
            val isTimestampVisible: Boolean,
            val profile: Profile?
        ) : ExpiredMsg()
    }

    //region ----- [[ Notice CTA Msgs ]] -----

    /**
     * 공지 메시지
     */
    sealed class NoticeCtaMsg : ChatUi() {
        /**
         * Every notice CTA item must supply ChatInfo and a ChatUiNoticeCtaMsgCommon.
         */
        abstract val chatInfo: ChatInfo
        abstract val noticeCtaMsgCommon: ChatUiNoticeCtaMsgCommon

        /**
         * As with TextMsg, there is no viewType parameter, because the getter at the end of
         * NoticeCtaMsg supplies 777.
         */
        data class My(
            override val listUid: String,
            override val chatInfo: ChatInfo,
            override val noticeCtaMsgCommon: ChatUiNoticeCtaMsgCommon
        ) : NoticeCtaMsg()

        data class Other(
            override val listUid: String,
            override val chatInfo: ChatInfo,
            override val noticeCtaMsgCommon: ChatUiNoticeCtaMsgCommon
        ) : NoticeCtaMsg()

        /**
         * 자동으로 채워지는 viewType
         */
        override val viewType: Int
            get() = 777
    }
    //endregion

}
