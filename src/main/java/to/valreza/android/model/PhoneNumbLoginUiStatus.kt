/*
 * Two login screen states that drive button and input enablement in PhoneNumbLoginUiState.
 */
package to.valreza.android.model

sealed class PhoneNumbLoginUiStatus {
    object Ready : PhoneNumbLoginUiStatus()

    object Loading : PhoneNumbLoginUiStatus()
}
