/*
 * Starts two collectors in the given scope. The first turns view model side effects into fragment
 * actions: pin and unpin dialogs, link sharing, the editor, the post list, or quitting. The second
 * sends unlock events to the fragment's matching pay, subscribe or pay-or-subscribe entry point.
 * Both skip null emissions and notify the view model before they act on an item. Each call to
 * observe launches one more pair of collectors.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.ui.model.post.detail.PostDetailSideEffect
import to.valreza.android.utils.valrezaLaunch

/**
 * PostDetailFragment UI 상태 관찰
 */
internal class PostDetailUiStateObserver(
    private val fragment: PostDetailFragment,
) {
    fun observe(
        coroutineScope: CoroutineScope,
    ) {
        // 사이드 이펙트들 관찰하기
        coroutineScope.valrezaLaunch {
            // A null emission means nothing is pending. return@collect ends only this lambda call,
            // so collection goes on with the next emission.
            fragment.viewModel.sideEffect.collect { sideEffect ->
                sideEffect ?: return@collect
                // The effect is marked handled before it is dispatched, so the view model clears
                // it even when the branch below opens a dialog or leaves the screen.
                fragment.viewModel.setSideEffectHandled()
                when (sideEffect) {
                    is PostDetailSideEffect.ShowPinPostConfirmDialog -> {
                        // this@valrezaLaunch is the receiver of the enclosing valrezaLaunch block, so
                        // the dialog gets the scope that runs this collector.
                        fragment.showPinPostConfirmDialog(this@valrezaLaunch)
                    }

                    is PostDetailSideEffect.ShowUnpinPostConfirmDialog -> {
                        fragment.showUnpinPostConfirmDialog(this@valrezaLaunch)
                    }

                    is PostDetailSideEffect.ShareLink -> {
                        fragment.openLink(sideEffect.link)
                    }

                    is PostDetailSideEffect.GoToPostEditor -> {
                        fragment.launchPostEditor(sideEffect.mode)
                    }

                    is PostDetailSideEffect.GoToPostList -> {
                        fragment.navigateToPostList(sideEffect.uid, sideEffect.tab)
                    }

                    is PostDetailSideEffect.Quit -> {
                        fragment.navigateBack()
                    }

                    is PostDetailSideEffect.CheckCertified -> {
                        fragment.checkCertified(false, sideEffect.targetUid) { fragment.viewModel.refresh() }
                    }
                }
            }
        }
        // 잠금 해제 이벤트 관찰하기
        coroutineScope.valrezaLaunch {
            // Unlock events are read from the view model's unlockEvents flow. Null values are
            // skipped in the same way as side effects.
            fragment.viewModel.unlockEvents().collect { event: PostUnlockUiEvent? ->
                event ?: return@collect
                // Runs for every non-null unlock event, whichever branch follows.
                fragment.viewModel.showUnlockGuideOnComment()
                when (event) {
                    is PostUnlockUiEvent.HandlePayOrSubscribe -> {
                        fragment.onClickPayOrSubscribeHandler(
                            event.postId,
                            event.authorUid,
                            event.subscriptionMethod,
                            event.paymentMethod,
                        )
                    }

                    is PostUnlockUiEvent.HandleSubscribe -> {
                        fragment.onClickSubscribeHandler(event.data)
                    }

                    is PostUnlockUiEvent.HandlePay -> {
                        fragment.onClickPayHandler(
                            event.postId,
                            event.authorUid,
                            event.paymentMethod,
                        )
                    }

                    // Feed events only; the feed screen handles them.
                    is PostUnlockUiEvent.ShowUnlockDialog -> Unit
                }
            }
        }
    }
}

/**
 * Runs both collectors of PostDetailUiStateObserver until the calling coroutine is cancelled, as
 * the fragment does while its view is STARTED.
 */
internal suspend fun PostDetailFragment.collectUiState() = coroutineScope {
    PostDetailUiStateObserver(this@collectUiState).observe(this)
}
