/*
 * Routes one-shot main-screen events from the view model to MainActivity handlers. Each non-null
 * event is first cleared in the view model and then dispatched by its subtype. Navigation and URL
 * events pass their payload to the activity. Dialog events also get the coroutine scope given at
 * construction.
 */
package to.valreza.android

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.main.MainUiEvent

class UiEventCollector(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
) : FlowCollector<MainUiEvent?> {

    override suspend fun emit(event: MainUiEvent?) {
        // A null emission carries nothing to handle, so it returns before anything is cleared.
        if (event == null) return

        // Clearing comes before dispatch, so the event counts as consumed even if the handler
        // below suspends or throws.
        activity.mainViewModel.clearUiEvent()

        when (event) {
            is MainUiEvent.GoToAccountStatus -> activity.onAccountBlockedRequested(event.block)
            is MainUiEvent.GoToEmailVerification -> activity.onEmailRequested(event.email)
            is MainUiEvent.GoToSystemNotificationSetting -> activity.onChatRequested()
            is MainUiEvent.OpenPlayStore -> activity.onOpenSettingsRequested()
            is MainUiEvent.HandleUrl -> activity.onUrlRequested(event.url)
            is MainUiEvent.HandleIntentActionType -> activity.onIntentActionTypeReceived(event.type)
            is MainUiEvent.OpenTnkOfferwall -> activity.onOfferwallUidReceived(event.myUid)
            is MainUiEvent.OpenExternalBrowser -> activity.onUriOpenRequested(event.uri)
            is MainUiEvent.ShowNoScreenshotWarningDialog -> activity.onShowNoScreenshotWarningRequested(scope)
            is MainUiEvent.ShowEmailVerificationRequiredDialog -> activity.onShowEmailVerificationRequested(scope)
            is MainUiEvent.ShowEventDialog -> activity.onShowEventRequested(scope, event.event)
            is MainUiEvent.ShowGetNotifiedDialog -> activity.onShowGetNotifiedRequested(scope)
            is MainUiEvent.ShowUpdateRecommendDialog -> activity.onShowAppUpdateRecommendedRequested(scope)
        }
    }
}
