/*
 * Intents of the all-complete screen: start, and a tap on the account-open button.
 */
package to.valreza.android.ui.model.quareLin.completeAll

sealed class QuareLinCompleteAllUiIntent {
    object OnStart : QuareLinCompleteAllUiIntent()

    object OnClickAccountOpenButton : QuareLinCompleteAllUiIntent()
}
