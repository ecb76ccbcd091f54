/*
 * Entry callback for Broadcasting: the view model always receives the new state, but the activity
 * is told only when the entering event is Broadcast, so an UpdateBroadcasting refresh does not
 * notify it.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastState

/**
 * 配信中状態に入った時の処理
 * 状態の更新と、配信開始時のアクティビティへの通知を行う
 */
internal class BroadcastingEnterAction(private val activity: LiveCastActivity) :
    (LiveCastState.Broadcasting, LiveCastEvent) -> Unit {
    override fun invoke(state: LiveCastState.Broadcasting, event: LiveCastEvent) {
        activity.viewModel.updateState(state)
        // 配信開始イベントの場合のみ処理を実行
        if (event is LiveCastEvent.Broadcast) {
            activity.onBroadcasting(state)
        }
    }
}
