/*
 * Response model in which every field is optional and defaults to null when its JSON key is
 * absent.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.WithdrawBankType

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchPersonalInfoResponse(
    val personalInfo: WithdrawPersonalInfoResponse? = null,
    val hasValidPersonalInfo: Boolean? = null,
    val withdrawBankType: WithdrawBankType? = null,
)
