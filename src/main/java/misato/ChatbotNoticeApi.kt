/*
 * Declares a suspending request that sends an allow-notice body for a chatbot uid and returns the
 * response.
 */
package misato

import to.valreza.android.api.model.misaTo.AllowChatbotNoticeRequestBody
import to.valreza.android.api.model.misaTo.AllowChatbotNoticeResponse

interface ChatbotNoticeApi {
    suspend fun allowChatbotNotice(
        chatbotUid: String,
        allowChatbotNoticeRequestBody: AllowChatbotNoticeRequestBody
    ): AllowChatbotNoticeResponse
}
