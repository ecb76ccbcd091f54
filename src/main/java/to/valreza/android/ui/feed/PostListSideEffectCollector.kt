/*
 * Drains the view model's side-effect stream and turns each non-null effect into a fragment
 * action, such as showing a dialog, opening a viewer or editor, sharing a link or starting a gift
 * flow. collectSideEffects marks each effect handled and then passes it to handleSideEffect, which
 * maps each effect type to a single fragment call. Dialog helpers are called on the view scope
 * passed in, not on the collector's own coroutine.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.post.wall.PostListSideEffect

/**
 * Null emissions are skipped, and this call suspends for as long as the flow keeps emitting.
 */
internal suspend fun PostListFragment.collectSideEffects(viewScope: CoroutineScope) {
    viewModel.sideEffect.collect {
        it?.let {
            // The effect is marked handled before it is acted on, so the mark is set even if the
            // handling call below suspends or throws.
            viewModel.setSideEffectHandled()
            handleSideEffect(it, viewScope)
        }
    }
}

internal suspend fun PostListFragment.handleSideEffect(
    sideEffect: PostListSideEffect,
    viewScope: CoroutineScope
) {
    // Each branch forwards only the payload fields of the effect to one fragment method.
    when (sideEffect) {
        is PostListSideEffect.PerformBirthdayAnimation -> performBirthdayAnimation(sideEffect.birthdayText)
        is PostListSideEffect.OpenReceivedGiftDialog -> openReceivedGiftDialog()
        is PostListSideEffect.OpenSendGiftDialog -> openSendGiftDialog()
        is PostListSideEffect.SendGiftInChatRoom -> openChatSendGift()
        is PostListSideEffect.CheckAdultCert -> {
            // Takes the uid from the fragment's target, not from the effect.
            checkCertified(false, target.uid)
        }
        is PostListSideEffect.ShowPinPostConfirmDialog -> {
            // The dialog helpers take the caller's view scope.
            showPinPostConfirmDialog(viewScope, sideEffect.postId)
        }
        is PostListSideEffect.ShowUnpinPostConfirmDialog -> {
            showUnpinPostConfirmDialog(viewScope, sideEffect.postId)
        }
        is PostListSideEffect.ShareLink -> {
            openLink(sideEffect.link)
        }
        is PostListSideEffect.GoToPostEditor -> {
            openPostEditor(sideEffect.mode)
        }
        is PostListSideEffect.ShowToolbarOptionPopupMenu -> {
            showToolbarOptionPopupMenu(sideEffect.options)
        }
        is PostListSideEffect.ShowShareLinkDialog -> {
            showShareLinkDialog(viewScope, sideEffect.profile)
        }
        is PostListSideEffect.ShowBlockConfirmDialog -> {
            showBlockConfirmDialog(viewScope, sideEffect.profile)
        }
        is PostListSideEffect.ShowUnblockConfirmDialog -> {
            showUnblockConfirmDialog(viewScope, sideEffect.profile)
        }
        is PostListSideEffect.ShowReportDialog -> {
            showReportDialog(viewScope)
        }
        is PostListSideEffect.GoToImageViewer -> {
            goToProfileImageViewer(sideEffect.targetUid)
        }
        is PostListSideEffect.GoToStoryViewer -> {
            openStoryViewer(sideEffect.target)
        }
        is PostListSideEffect.GoToLiveViewer -> {
            openLiveRoom(sideEffect.targetUid, sideEffect.liveId)
        }
    }
}
