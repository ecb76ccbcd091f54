/*
 * Events for the identification step: request identification, open the data form with optional
 * gender and birth, or exit the process.
 */
package to.valreza.android.ui.model.switchToCreator

sealed class SwitchToCreatorIdentificationUiStateEvent {
    object RequestIdentify : SwitchToCreatorIdentificationUiStateEvent()

    data class GoToDataForm(
        val gender: String? = null,
        val birth: String? = null,
    ) : SwitchToCreatorIdentificationUiStateEvent()

    object ExitSwitchToCreatorProcess : SwitchToCreatorIdentificationUiStateEvent()
}
