/*
 * Models a withdrawal-availability response for Moshi. Only withdrawable must be present, and
 * every other property defaults to null when its key is absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.WithdrawBankType

@JsonClass(generateAdapter = true)
data class CheckWithdrawAvailabilityResponse(
    val withdrawable: Boolean,
    val agencyCode: String? = null,
    val personalInfo: WithdrawPersonalInfoResponse? = null,
    val bankInformation: WithdrawBankInfoResponse? = null,
    val withdrawBankType: WithdrawBankType? = null,
    val showNiumAlert: Boolean? = null,
)
