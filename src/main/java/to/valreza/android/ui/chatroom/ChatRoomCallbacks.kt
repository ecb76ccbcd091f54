package to.valreza.android.ui.chatroom

import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChatNoticeSubsPlanList
import to.valreza.android.model.Profile

/**
 * ChatRoom에서 callback 기능
 */
interface ChatRoomCallbacks {

    /**
     * 채팅 내용이 클릭되었다
     */
    fun onChatContentClicked(content: ChatOnlineContent)

    /**
     * 팔로우 버튼이 클릭되었다 (no content of its own); answered as the list's follow-button intent
     * is in ChatRoomIntentListenerHolder, by scrolling to the bottom
     */
    fun onChatContentClicked() = onScrollToBottom()

    /**
     * 프로필 내용이 클릭되었다
     */
    fun onProfileClicked(profile: Profile)

    /**
     * 로컬에서 보내기 취소
     */
    fun onLocalMessageCancelled(localId: String)

    /**
     * 전화 요청 전송
     */
    fun onCallRequested(callId: String, otherUid: String, callType: CallType)


    /**
     * 구독 상품 목록 표시
     */
    fun onSubsPlanListShown(planList: ChatNoticeSubsPlanList)

    /**
     * Scroll to bottom 버튼 클릭
     */
    fun onScrollToBottom()

    /**
     * keyboard가 숨겨져있다
     */
    fun onKeyboardHidden()
}
