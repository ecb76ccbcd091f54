/*
 * Lists the stages of the verification flow as a closed set, so when expressions over it need no
 * extra cases; only Error carries data, an optional message.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class FindPasswordByPhoneNumberVerificationUiStatus {

    @StabilityInferred(parameters = 0)
    object Init : FindPasswordByPhoneNumberVerificationUiStatus()

    @StabilityInferred(parameters = 0)
    object AfterSendCode : FindPasswordByPhoneNumberVerificationUiStatus()

    @StabilityInferred(parameters = 0)
    object Loading : FindPasswordByPhoneNumberVerificationUiStatus()

    @StabilityInferred(parameters = 0)
    data class Error(val message: String?) : FindPasswordByPhoneNumberVerificationUiStatus()
}
