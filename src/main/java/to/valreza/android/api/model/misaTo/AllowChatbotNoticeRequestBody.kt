/*
 * Request body carrying the allowedChatBotNotice boolean.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowChatbotNoticeRequestBody(
    val allowedChatBotNotice: Boolean
)
