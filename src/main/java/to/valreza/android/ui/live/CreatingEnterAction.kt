/*
 * Entry callback for the Creating state: it records the state in the activity's view model first,
 * then hands the same state to the activity.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastState

/**
 * 配信セットアップ状態に入った時の処理
 * 状態の更新とアクティビティへの通知を行う
 */
internal class CreatingEnterAction(private val activity: LiveCastActivity) :
    (LiveCastState.Creating, LiveCastEvent) -> Unit {
    override fun invoke(state: LiveCastState.Creating, event: LiveCastEvent) {
        activity.viewModel.updateState(state)
        activity.onCreatingState(state)
    }
}
