/*
 * Sends ShareViewNavigate into the view model's side effects instead of navigating, leaving the
 * intent to whatever collects it.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect

class ShareViewNavigateAction(private val activity: LiveAgoraActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.liveCastViewerState.sendSideEffect(LiveCastCommonSideEffect.ShareViewNavigate)
    }
}
