/*
 * Sends PayPal withdrawal details and the uploaded ID image to the API. Both currencyType and
 * bankType are set to the PayPal bank type value.
 */
package to.valreza.android.repo

import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.UpdateWithdrawPersonalInfoForPaypalRequest
import to.valreza.android.model.WithdrawBankType
import to.valreza.android.model.WithdrawPersonalInfoForPaypalInput
import to.valreza.android.model.WithdrawUploadItem

suspend fun updateWithdrawPersonalInfoForPaypal(
    api: ValrezaApi,
    input: WithdrawPersonalInfoForPaypalInput,
    idUploadItem: WithdrawUploadItem,
) {
    api.updatePersonalInfoForPaypal(
        UpdateWithdrawPersonalInfoForPaypalRequest(
            bank = WithdrawBankType.PAYPAL.value,
            bankType = WithdrawBankType.PAYPAL.value,
            name = input.name,
            paypalId = input.paypalId,
            idCardMedia = idUploadItem,
        )
    )
}
