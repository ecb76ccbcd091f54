/*
 * Holds the parsed DM sending policy: the current condition and an optional next one, whether
 * input is enabled (JSON key enableInput), and optional free-message, toast and enabling-action
 * values.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class DmSendingPolicyResponse(
    val current: DmConditionInfoResponse,
    val next: DmConditionInfoResponse? = null,
    @Json(name = "enableInput") val isInputEnabled: Boolean,
    val inputPlaceholder: String,
    val freeMsgRemaining: Int? = null,
    val toastMessage: String? = null,
    val actionToEnable: String? = null
)
