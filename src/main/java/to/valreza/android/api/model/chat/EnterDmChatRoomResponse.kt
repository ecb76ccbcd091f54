/*
 * Holds the response for entering a DM chat room: whether the user is followed, the required
 * sending policy, and optional hamburgerAccessory text and chat bot settings.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.ChatBotSettingResponse

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class EnterDmChatRoomResponse(
    val followed: Boolean,
    val dmSendingPolicy: DmSendingPolicyResponse,
    val hamburgerAccessory: String?,
    val chatBotSetting: ChatBotSettingResponse?,
)
