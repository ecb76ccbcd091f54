package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.LastSeenItem
import to.valreza.android.utils.RawJson

/**
 * 채널 정보를 담고 있는 응답 객체입니다.
 */
@JsonClass(generateAdapter = true)
data class ChannelResponse(
    /**
     * 채널 ID
     */
    val cid: String,
    /**
     * 채널 타입
     */
    val type: String,
    /**
     * 조회한 사용자의 UID
     */
    val myUid: String,
    /**
     * 대화 상대의 UID
     */
    val otherUid: String? = null,
    /**
     * 대화하는 사용자들의 목록
     */
    val uids: List<String>,
    /**
     * 채널 생성 시각
     */
    val createdOn: Instant,
    /**
     * 읽지 않은 메시지가 있는지 여부
     */
    val hasUnreadItem: Boolean,
    /**
     * 마지막 메시지 정보
     */
    @Json(name = "lastItem")
    val lastItemJson: RawJson? = null,
    /**
     * 마지막 메시지 작성 시각
     */
    val lastItemCreatedOn: Instant? = null,
    /**
     * 마지막 메시지를 보낸 사용자의 UID
     */
    val lastItemFromUid: String? = null,
    /**
     * 마지막으로 확인한 메시지 정보
     */
    val lastSeenItem: LastSeenItem? = null,
    /**
     * 마지막으로 메시지를 확인한 시각
     */
    val lastSeenItemCreatedOn: Instant? = null,
    /**
     * 북마크 여부
     */
    val isBookmarked: Boolean,
    /**
     * 숨김 여부
     */
    val isHidden: Boolean,
    /**
     * 음소거 여부
     */
    val isMuted: Boolean,
    /**
     * 공식 채널 여부
     */
    val isOfficial: Boolean,
    /**
     * 채널 개설 여부
     */
    val isOpen: Boolean,
    /**
     * 프라이머리 채널 여부
     */
    val isPrimary: Boolean,
    /**
     * 채널 최근 수정 시간
     */
    val modifiedOn: Instant,
    /**
     * 채널 정보가 실제로 수정된 시각
     */
    val realModifiedOn: Instant,
    /**
     * AI 채널 여부
     */
    val isChatBot: Boolean? = null,
    /**
     * AI 채널의 AI 설정값 [ChatBotSettingResponse]
     */
    val chatBotSetting: ChatBotSettingResponse? = null,
    /**
     *  AI 채널의 AI TWIN 사용자 UID
     */
    val misaToUid: String?,
    /**
     * 배송 시작 처리되었으나 구매 확정하지 않은 상품이 있는지 여부
     */
    @Json(name = "hasPurchaseConfirmationShippedAndNotConfirmed") val hasPendingPurchaseConfirm: Boolean? = null,
)
