/*
 * Response body holding only the required DM sending policy, read by
 * FetchDmSendingPolicyResponseJsonAdapter.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchDmSendingPolicyResponse(
    val dmSendingPolicy: DmSendingPolicyResponse
)
