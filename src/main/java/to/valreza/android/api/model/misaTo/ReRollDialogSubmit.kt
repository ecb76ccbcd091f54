/*
 * Models a JSON object whose only field is a chatBotSetting value.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.ChatBotSettingResponse

@JsonClass(generateAdapter = true)
data class ReRollDialogSubmit(
    val chatBotSetting: ChatBotSettingResponse
)
