/*
 * Sends South Korean bank withdrawal details to the API in one request, together with the uploaded
 * ID and bankbook images. The bank type is always the South Korean value, whatever the input
 * holds. The swift code field is taken from the selected bank's id.
 */
package to.valreza.android.repo

import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.UpdateWithdrawPersonalInfoRequest
import to.valreza.android.model.WithdrawBankType
import to.valreza.android.model.WithdrawPersonalInfoForKrBankInput
import to.valreza.android.model.WithdrawUploadItem

suspend fun updateWithdrawPersonalInfo(
    api: ValrezaApi,
    personalInfo: WithdrawPersonalInfoForKrBankInput,
    idUploadItem: WithdrawUploadItem,
    bankBookUploadItem: WithdrawUploadItem,
) {
    api.updatePersonalInfo(
        UpdateWithdrawPersonalInfoRequest(
            accountName = personalInfo.accountHolderInKo,
            accountNameInEn = personalInfo.accountHolderInEn,
            email = personalInfo.email,
            homeAddress = personalInfo.homeAddress,
            bank = personalInfo.bank.id,
            bankType = WithdrawBankType.SOUTH_KOREA.value,
            account = personalInfo.accountNumber,
            phoneNumber = personalInfo.phoneNumber,
            idCardMedia = idUploadItem,
            bankBookMedia = bankBookUploadItem
        )
    )
}
