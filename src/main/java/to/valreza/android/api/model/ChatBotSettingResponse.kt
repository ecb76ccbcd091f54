/*
 * Holds chat bot dialog, agreement and reroll settings decoded by Moshi, every property nullable.
 * The first nine default to null, so JSON may omit them; the last three have no default and must
 * be passed.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.chat.ReRollDialog

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ChatBotSettingResponse (
    val dialogDescription: String?=null,
    val dialogTitle: String?=null,
    val showDialog: Boolean?=null,

    val agreementDescription: String?=null,
    val agreementTitle: String?=null,
    val needAgreement: Boolean?=null,

    val rerollAllowed: Boolean?=null,
    val allowedChatBotNotice: Boolean?=null,

    val showRerollUpdateNeeded: Boolean?=null,
    val rerollGeneralInfoDialogTitle: String?,
    val rerollGeneralInfoDialogDescription: String?,

    val dialogSuggestReroll: ReRollDialog?,
)
