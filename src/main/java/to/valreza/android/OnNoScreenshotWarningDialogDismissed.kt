/*
 * Saves the no-screenshot warning as shown only when confirmed, then always rechecks dialog
 * visibility.
 */
package to.valreza.android

internal suspend fun MainViewModel.onNoScreenshotWarningDialogDismissed(isConfirmed: Boolean) {
    if (isConfirmed) {
        valrezaRepository.setIsDisplayedNoScreenshotWarning(true)
    }
    recheckDialogVisibility()
}
