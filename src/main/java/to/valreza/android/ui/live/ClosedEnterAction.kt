/*
 * Entry callback for Closed: it stores the state in the view model, then calls resetState on the
 * activity. The entering event is not used.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastState

/**
 * 終了状態に入った時の処理
 * 状態の更新を行う
 */
internal class ClosedEnterAction(private val activity: LiveCastActivity) :
    (LiveCastState.Closed, LiveCastEvent) -> Unit {
    override fun invoke(state: LiveCastState.Closed, event: LiveCastEvent) {
        activity.viewModel.updateState(state)
        activity.resetState()
    }
}
