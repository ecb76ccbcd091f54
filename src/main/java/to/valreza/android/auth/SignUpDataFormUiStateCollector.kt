/*
 * Collects the sign-up form's state for SignUpDataFormFragment while it is started: an alert
 * becomes a snackbar, adult-certification dialog data opens the dialog (its answer goes back to
 * the view model), and a result moves on to the next sign-up step. Alert and dialog data are
 * cleared before they are handled, so the same value is not acted on twice.
 */
package to.valreza.android.auth

import to.valreza.android.utils.DefaultSnackbars

internal suspend fun collectUiState(fragment: SignUpDataFormFragment) {
    fragment.viewModel.uiState.collect { state ->
        state.alertMessage?.let {
            fragment.viewModel.clearAlert()
            DefaultSnackbars.create(fragment.binding.root, it.message).show()
        }
        if (state.adultCertificationDialogData?.isAdultCertificationNeeded == true) {
            fragment.viewModel.clearAdultCertificationDialogData()
            fragment.showAdultCertificationDialog()
        }
        if (state.result != null) {
            fragment.navigateToNextStep()
        }
    }
}
