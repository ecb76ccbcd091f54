/*
 * Moshi-serializable result with a required success flag and an optional chat bot setting.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RerollChatBotResponse(val success: Boolean, val chatBotSetting: ChatBotSettingResponse?)
