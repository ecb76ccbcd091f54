/*
 * Turns one chat bot setting into re-roll dialog content and dispatches it to the view model as
 * intents.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.MisaToEvent.MisaToUpdateDialogContent
import app.chat.DrawerMenuState.DrawerMenuReRollDialog
import app.chat.ChatRoomMainViewModel
import app.chat.ReRollDialogContent
import to.valreza.android.model.ChatBotSetting

private class KeepUpdatingReRollDialogContentAction(
    private val owner: ChatRoomMainViewModel,
) {
    suspend operator fun invoke(setting: ChatBotSetting) {
        // A missing general-info title or description becomes an empty string through orEmpty.
        val reRollDialogContent = ReRollDialogContent(
            title = setting.rerollGeneralInfoDialogTitle.orEmpty(),
            desc = setting.rerollGeneralInfoDialogDescription.orEmpty(),
        )

        // The suggest-reroll content is dispatched only when the setting carries one, and then
        // always before the drawer dialog intent.
        setting.dialogSuggestReroll?.let { dialogSuggestReRoll ->
            val suggestContent = ReRollDialogContent(
                title = dialogSuggestReRoll.title,
                desc = dialogSuggestReRoll.description,
            )
            owner.dispatchIntent(MisaToUpdateDialogContent(suggestContent))
        }

        owner.dispatchIntent(DrawerMenuReRollDialog(reRollDialogContent))
    }
}
