/*
 * Turns a withdraw-availability check response into one of two typed outcomes: Available, carrying
 * the personal info to withdraw with, or Nonavailable, carrying a bank type and an alert flag.
 * fromResponse tests its branches in order and throws on any response that fits none of them.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.api.model.CheckWithdrawAvailabilityResponse

@StabilityInferred(parameters = 0)
sealed class WithdrawAvailability {
    @StabilityInferred(parameters = 0)
    data class Available(val personalInfo: WithdrawPersonalInfo) : WithdrawAvailability()
    @StabilityInferred(parameters = 0)
    data class Nonavailable(val withdrawBankType: WithdrawBankType, val showNiumAlert: Boolean) : WithdrawAvailability()

    companion object {
        fun fromResponse(response: CheckWithdrawAvailabilityResponse): WithdrawAvailability =
            when {
                // An agency code takes precedence over personal info when both are present.
                response.withdrawable && response.agencyCode != null -> {
                    Available(WithdrawPersonalInfo.Agency(response.agencyCode))
                }
                response.withdrawable && response.personalInfo != null -> {
                    Available(WithdrawPersonalInfo.fromResponse(response.personalInfo, response.bankInformation))
                }
                !response.withdrawable && response.withdrawBankType != null && response.showNiumAlert != null -> {
                    Nonavailable(response.withdrawBankType, response.showNiumAlert)
                }
                else -> {
                    // error throws IllegalStateException, for example when withdrawable is true
                    // but agencyCode and personalInfo are both null.
                    error("invalid CheckWithdrawAvailabilityResponse, response: $response")
                }
            }
    }
}
