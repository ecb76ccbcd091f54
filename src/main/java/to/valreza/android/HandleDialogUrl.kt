/*
 * Routes a URL from a dialog to a main-screen UI event. A Tnk offerwall action gets its own event
 * with the user id, and every other action type is forwarded as is. Any exception falls back to
 * opening the parsed URI in an external browser.
 */
package to.valreza.android

import android.net.Uri
import to.valreza.android.ui.model.main.MainUiEvent
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.NavigationAction

internal suspend fun MainViewModel.handleDialogUrl(url: String) {
    val uri = Uri.parse(url)

    @Suppress("TooGenericExceptionCaught")
    try {
        // An exception thrown while classifying the URI is caught below.
        when (val action = IntentUtils.getInstance().getIntentActionType(uri)) {
            is NavigationAction.TnkOfferwall -> {
                uiEventChannel.value =
                    MainUiEvent.OpenTnkOfferwall(action.myUid)
            }
            else -> uiEventChannel.value = MainUiEvent.HandleIntentActionType(action)
        }
    } catch (e: Exception) {
        // open external browser
        uiEventChannel.value = MainUiEvent.OpenExternalBrowser(uri)
    }
}
