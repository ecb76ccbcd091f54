/*
 * Implements ChatbotNoticeApi by passing the chatbot uid and request body straight to a ValrezaApi
 * instance obtained at construction, with no checks or mapping of either the input or the result.
 */
package misato

import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.misaTo.AllowChatbotNoticeRequestBody
import to.valreza.android.api.model.misaTo.AllowChatbotNoticeResponse

class ChatbotNoticeApiImpl @Inject constructor() : ChatbotNoticeApi {

    private val api = ValrezaApi.getInstance()

    override suspend fun allowChatbotNotice(
        chatbotUid: String,
        allowChatbotNoticeRequestBody: AllowChatbotNoticeRequestBody
    ): AllowChatbotNoticeResponse = api.allowChatbotNotice(
        chatbotUid,
        allowChatbotNoticeRequestBody
    )
}
