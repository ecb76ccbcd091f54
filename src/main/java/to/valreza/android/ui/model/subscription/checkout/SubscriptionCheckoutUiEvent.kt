/*
 * Carries one UI event, LoadPage, holding the PathRequest.AuthedRequest to load.
 */
package to.valreza.android.ui.model.subscription.checkout

import webview.PathRequest

sealed class SubscriptionCheckoutUiEvent {
    data class LoadPage(val target: PathRequest.AuthedRequest) : SubscriptionCheckoutUiEvent()
}
