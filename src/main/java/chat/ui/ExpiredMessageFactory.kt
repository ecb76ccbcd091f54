/*
 * Builds the chat item for an expired message. It picks the My or Other variant by who owns the
 * content and copies the id, timestamp and timestamp visibility from ChatInfo.
 */
package chat.ui

import javax.inject.Inject
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatUi

class ExpiredMessageFactory @Inject constructor() {

    fun createExpiredMsg(isMyContent: Boolean, chatInfo: ChatInfo): ChatUi.ExpiredMsg {
        return if (isMyContent) {
            ChatUi.ExpiredMsg.My(
                listUid = chatInfo.id,
                timestamp = chatInfo.timeStamp,
                isTimestampVisible = chatInfo.isTimeStampVisible,
            )
        } else {
            // Only the Other variant carries the other profile, which is null when chatInfo has no
            // chatProfile.
            ChatUi.ExpiredMsg.Other(
                listUid = chatInfo.id,
                timestamp = chatInfo.timeStamp,
                isTimestampVisible = chatInfo.isTimeStampVisible,
                profile = chatInfo.chatProfile?.otherProfile
            )
        }
    }

}
