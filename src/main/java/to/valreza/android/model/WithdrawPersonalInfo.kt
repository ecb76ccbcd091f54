/*
 * Models a user's withdrawal payout details as one of a closed set of variants and builds the
 * right variant from an API response. fromResponse branches on the response's bankType string,
 * copying fields and enforcing which ones each variant needs. A separate, optional bank-info
 * response is used only in the Korean bank case. Agency is never produced by this mapping.
 */
package to.valreza.android.model

import to.valreza.android.api.model.WithdrawBankInfoResponse
import to.valreza.android.api.model.WithdrawPersonalInfoResponse

sealed class WithdrawPersonalInfo {
    data class BankKr(
        val uid: String,
        val accountHolderInKo: String,
        val accountHolderInEn: String,
        val email: String,
        val homeAddress: String,
        val bankId: String,
        val accountNumber: String,
        val phoneNumber: String,
        val bankInformation: WithdrawBank? = null
    ) : WithdrawPersonalInfo()

    data class BankOtherCountry(
        val uid: String,
        val accountHolderInEn: String,
        val accountNumber: String,
        val bankName: String? = null,
        val bankCountry: String? = null
    ) : WithdrawPersonalInfo()

    data class Paypal(val uid: String, val name: String, val paypalId: String) : WithdrawPersonalInfo()

    data class Agency(val agencyCode: String) : WithdrawPersonalInfo()

    companion object {
        fun fromResponse(
            response: WithdrawPersonalInfoResponse,
            bankInformationResponse: WithdrawBankInfoResponse? = null
        ): WithdrawPersonalInfo {
            // Matches against the WithdrawBankType value strings; any other bankType, including
            // null or an unknown code, throws IllegalStateException through error.
            return when(response.bankType) {
                // Every Korean-bank field except bankInformation is required; requireNotNull
                // throws IllegalArgumentException on the first null, so a partial response fails
                // instead of yielding a half-filled model.
                WithdrawBankType.SOUTH_KOREA.value -> BankKr(
                    uid = response.userKey,
                    accountHolderInKo = requireNotNull(response.accountName),
                    accountHolderInEn = requireNotNull(response.accountNameInEn),
                    email = requireNotNull(response.email),
                    homeAddress = requireNotNull(response.homeAddress),
                    bankId = requireNotNull(response.bank),
                    accountNumber = requireNotNull(response.account),
                    phoneNumber = requireNotNull(response.phoneNumber),
                    bankInformation = bankInformationResponse?.let {
                        // When no bank-info response is passed, bankInformation stays null.
                        WithdrawBank(
                            id = it.id,
                            name = it.name,
                            country = it.country
                        )
                    }
                )
                // Only the English holder name and the account number are required here; bank name
                // and country pass through as nullable.
                WithdrawBankType.OTHER_COUNTRY.value -> BankOtherCountry(
                    uid = response.userKey,
                    accountHolderInEn = requireNotNull(response.accountNameInEn),
                    accountNumber = requireNotNull(response.account),
                    bankName = response.bank,
                    bankCountry = response.bankCountry
                )
                // The response's accountName becomes the PayPal name and its account field becomes
                // the paypalId, reusing the bank fields.
                WithdrawBankType.PAYPAL.value -> Paypal(
                    uid = response.userKey,
                    name = requireNotNull(response.accountName),
                    paypalId = requireNotNull(response.account)
                )
                else -> error("invalid bankType, bankType: ${response.bankType}")
            }
        }
    }
}
