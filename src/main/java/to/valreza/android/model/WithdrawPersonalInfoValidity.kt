/*
 * Turns a personal-info fetch response into either Valid or Invalid, and Invalid carries the
 * withdrawal bank type.
 */
package to.valreza.android.model

import to.valreza.android.api.model.FetchPersonalInfoResponse

sealed class WithdrawPersonalInfoValidity {
    companion object {
        fun fromResponse(response: FetchPersonalInfoResponse): WithdrawPersonalInfoValidity =
            when {
                response.hasValidPersonalInfo == true -> Valid
                // A false flag alone is not enough: without a bank type the response falls to the
                // else branch, which throws IllegalStateException.
                response.hasValidPersonalInfo == false && response.withdrawBankType != null -> Invalid(
                    response.withdrawBankType
                )
                else -> error("invalid WithdrawPersonalInfoValidity")
            }
    }

    object Valid : WithdrawPersonalInfoValidity()

    data class Invalid(val withdrawBankType: WithdrawBankType) : WithdrawPersonalInfoValidity()
}
