/*
 * Collects unlock events from the view model and sends each one to the matching pay, subscribe or
 * pay-or-subscribe handler on the fragment. Null events are ignored, and each event is marked
 * handled before its handler runs.
 */
package to.valreza.android.ui.feed

import to.valreza.android.ui.model.post.PostUnlockUiEvent

internal suspend fun PostListFragment.collectUnlockEvents() {
    viewModel.unlockUiEvent.collect { event ->
        if (event == null) {
            return@collect
        }
        viewModel.clearUnlockEvent()
        when (event) {
            is PostUnlockUiEvent.HandlePayOrSubscribe -> {
                onClickPayOrSubscribeHandler(
                    event.postId,
                    event.authorUid,
                    event.subscriptionMethod,
                    event.paymentMethod
                )
            }

            is PostUnlockUiEvent.HandleSubscribe -> {
                onClickSubscribeHandler(event.data)
            }

            is PostUnlockUiEvent.HandlePay -> {
                onClickPayHandler(event.postId, event.authorUid, event.paymentMethod)
            }

            // Feed events only; the feed screen handles them.
            is PostUnlockUiEvent.ShowUnlockDialog -> Unit
        }
    }
}
