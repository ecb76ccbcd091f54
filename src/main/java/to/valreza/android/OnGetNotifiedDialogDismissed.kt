/*
 * When the get-notified dialog is dismissed with CONFIRM, sends the user to system notification
 * settings. In every case, dialog visibility is then updated and rechecked.
 */
package to.valreza.android

import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.model.main.MainUiEvent

internal suspend fun MainViewModel.onGetNotifiedDialogDismissed(result: AlertDialogResultType) {
    if (result == AlertDialogResultType.CONFIRM) {
        uiEventChannel.value = MainUiEvent.GoToSystemNotificationSetting
    }
    setNotifiedDialogVisibility()
    recheckDialogVisibility()
}
