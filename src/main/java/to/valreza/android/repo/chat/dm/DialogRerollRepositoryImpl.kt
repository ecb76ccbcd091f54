/*
 * Implements the reroll calls by passing each argument unchanged to the shared ValrezaApi instance
 * and returning its result as is.
 */
package to.valreza.android.repo.chat.dm

import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.RerollChatBotResponse
import to.valreza.android.api.model.misaTo.ReRollDialogSubmit
import to.valreza.android.api.model.misaTo.ReRollDialogSubmitRequestBody

class DialogRerollRepositoryImpl @Inject constructor() : DialogRerollRepository {
    /**
     * Taken once at construction; neither method switches dispatcher, so each API call runs on the
     * caller's coroutine context.
     */
    private val valrezaApi: ValrezaApi = ValrezaApi.getInstance()
    override suspend fun rerollChatBot(cid: String): RerollChatBotResponse {
        return valrezaApi.rerollChatBot(cid)
    }

    override suspend fun reRollDialogSubmit(
        cid: String,
        reRollDialogSubmitRequestBody: ReRollDialogSubmitRequestBody
    ): ReRollDialogSubmit {
        return valrezaApi.reRollDialogSubmit(cid, reRollDialogSubmitRequestBody)
    }
}
