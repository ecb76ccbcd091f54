/*
 * Declares two suspend calls for a channel: one rerolls the chat bot and one submits a reroll
 * dialog body; each result may be null.
 */
package to.valreza.android.repo.chat.dm

import to.valreza.android.api.model.RerollChatBotResponse
import to.valreza.android.api.model.misaTo.ReRollDialogSubmit
import to.valreza.android.api.model.misaTo.ReRollDialogSubmitRequestBody

interface DialogRerollRepository {
    suspend fun rerollChatBot(cid: String): RerollChatBotResponse

    suspend fun reRollDialogSubmit(
        cid: String,
        reRollDialogSubmitRequestBody: ReRollDialogSubmitRequestBody
    ): ReRollDialogSubmit
}
