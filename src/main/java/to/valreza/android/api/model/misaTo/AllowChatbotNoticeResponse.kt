/*
 * Response holding one nested ChatBotSettingResponse under the chatBotSetting key.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.ChatBotSettingResponse

@JsonClass(generateAdapter = true)
data class AllowChatbotNoticeResponse(
    val chatBotSetting: ChatBotSettingResponse
)
