/*
 * Wires a FeedFragment to its feed view model by starting a collector in the receiver scope that
 * turns post-unlock events into pay, subscribe, or pay-or-subscribe flows on the fragment; a
 * tapped post first goes through onClickUnlock, which publishes one of those. The view model's
 * side effects reach the fragment through its uiEvent flow, which initUiStateObserver collects.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.utils.valrezaLaunch

suspend fun CoroutineScope.observeUiState(
    fragment: FeedFragment
) {
    valrezaLaunch {
        fragment.feedViewModel.postUnlockUiEvent.collect(object: FlowCollector<PostUnlockUiEvent?> {
            override suspend fun emit(event: PostUnlockUiEvent?) {

                // A null event means nothing is pending, so it is skipped without being consumed.
                if (event == null) {
                    return
                }

                // The event is consumed before its handler runs, so it is cleared even if the
                // handler suspends or throws. Subtypes not matched below are consumed and dropped.
                fragment.feedViewModel.setPostUnlockUiEventHandled()

                if (event is PostUnlockUiEvent.HandlePayOrSubscribe) {

                    fragment.onClickPayOrSubscribeHandler(
                        event.postId,
                        event.authorUid,
                        event.subscriptionMethod,
                        event.paymentMethod
                    )
                }
                else if (event is PostUnlockUiEvent.HandleSubscribe) {

                    fragment.onClickSubscribeHandler(
                        event.data
                    )
                }
                else if (event is PostUnlockUiEvent.HandlePay) {

                    fragment.onClickPayHandler(
                        event.postId,
                        event.authorUid,
                        event.paymentMethod
                    )
                }
                else if (event is PostUnlockUiEvent.ShowUnlockDialog) {

                    onClickUnlock(fragment.feedViewModel, event.item)
                }
            }

        })
    }
}
