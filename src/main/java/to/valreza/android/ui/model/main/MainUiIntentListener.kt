/*
 * Lists the user actions and lifecycle signals the main screen forwards to its logic. Most methods
 * report how a dialog was closed. The dialog events in MainUiEvent each have a dismissal callback
 * here that carries the user's choice.
 */
package to.valreza.android.ui.model.main

import to.valreza.android.model.CurrentEvent
import to.valreza.android.model.WebViewNoticeDialogResult
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.ConfirmDialogResultType

interface MainUiIntentListener {
    fun onStart()
    fun setSelectedTab(tab: MainTab)
    fun onChatRoomListResume()
    fun onEventDialogDismissed(event: CurrentEvent.Event, result: AlertDialogResultType)
    fun onEmailVerificationRequiredDialogDismissed(result: ConfirmDialogResultType)
    fun onNoScreenshotWarningDialogDismissed(isConfirmed: Boolean)
    fun onAppUpdatedRecommendedDialogDismissed(result: ConfirmDialogResultType)
    fun onGetNotifiedDialogDismissed(result: AlertDialogResultType)
    fun onNoticeDialogDismissed(result: WebViewNoticeDialogResult)
}
