/*
 * Entry callback for Leaving: it stores the state in the view model first, then calls onLeaving on
 * the activity, whichever event caused the move.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastState

/**
 * 退出状態に入った時の処理
 * 状態の更新とアクティビティの退出処理を行う
 */
internal class LeavingEnterAction(private val activity: LiveCastActivity) :
    (LiveCastState.Leaving, LiveCastEvent) -> Unit {
    override fun invoke(state: LiveCastState.Leaving, event: LiveCastEvent) {
        activity.viewModel.updateState(state)
        activity.onLeaving()
    }
}
