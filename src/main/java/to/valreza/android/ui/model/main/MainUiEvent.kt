/*
 * Lists one-off commands the main screen reacts to: navigating elsewhere, opening external
 * targets, or showing a dialog. Because the class is sealed, a `when` over it can cover every case
 * without an else branch. Object cases carry no data. Data classes carry the value their handler
 * needs, such as an email, URL or uid.
 */
package to.valreza.android.ui.model.main

import android.net.Uri
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.model.CurrentEvent
import to.valreza.android.utils.NavigationAction

sealed class MainUiEvent {
    data class GoToAccountStatus(val block: AccountBlockStateDetailed.Blocked) : MainUiEvent()

    data class GoToEmailVerification(val email: String) : MainUiEvent()

    object GoToSystemNotificationSetting : MainUiEvent()

    object OpenPlayStore : MainUiEvent()

    data class HandleUrl(val url: String) : MainUiEvent()

    data class HandleIntentActionType(val type: NavigationAction) : MainUiEvent()

    data class OpenTnkOfferwall(val myUid: String) : MainUiEvent()

    data class OpenExternalBrowser(val uri: Uri) : MainUiEvent()

    object ShowNoScreenshotWarningDialog : MainUiEvent()

    object ShowEmailVerificationRequiredDialog : MainUiEvent()

    data class ShowEventDialog(val event: CurrentEvent) : MainUiEvent()

    object ShowGetNotifiedDialog : MainUiEvent()

    object ShowUpdateRecommendDialog : MainUiEvent()
}
