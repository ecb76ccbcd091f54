/*
 * Configures the Closed state with its entry action and a single handler, for Leave. No other
 * event type is registered here, so Leave is the only transition out of Closed defined on this
 * state.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * 配信終了状態の設定を行うクラス
 * 状態遷移と処理を定義する
 */
internal class ClosedStateConfig(private val activity: LiveCastActivity) :
    (StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Closed>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Closed>) {
        // 状態に入った時の処理を設定
        builder.onEnter(ClosedEnterAction(activity))

        // 退出イベントの処理を定義
        builder.on(
            StateMachine.Matcher.any(LiveCastEvent.Leave::class.java),
            ClosedLeaveTransition(builder)
        )
    }
}
