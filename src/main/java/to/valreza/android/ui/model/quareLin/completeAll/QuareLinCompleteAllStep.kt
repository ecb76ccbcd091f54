/*
 * Steps of the all-complete screen; INIT is the default step in UiData and UiState.
 */
package to.valreza.android.ui.model.quareLin.completeAll

enum class QuareLinCompleteAllStep {
    INIT,
    BEFORE_ACCOUNT_OPENED,
    ACCOUNT_OPENED,
    FINISH
}
