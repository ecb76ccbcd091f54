/*
 * Lists the intents the completion screen can send; OnStart is the only one.
 */
package to.valreza.android.ui.model.quareLin.complete

sealed class QuareLinCompleteUiIntent {
    object OnStart : QuareLinCompleteUiIntent()
}
