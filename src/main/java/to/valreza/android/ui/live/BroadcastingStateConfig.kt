/*
 * Fills in the Broadcasting state's definition with one entry action and three event handlers.
 * UpdateBroadcasting stays in Broadcasting with new data, while Close and Leave move out of it.
 * Each transition object gets this same builder so it can call transitionTo in its scope.
 * Matcher.any matches on event class alone, so field values never decide which handler runs.
 * Broadcast and Reset have no handler registered on this state.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * 配信中状態の設定を行うクラス
 * 状態遷移と処理を定義する
 */
internal class BroadcastingStateConfig(private val activity: LiveCastActivity) :
    (StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Broadcasting>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Broadcasting>) {
        // 状態に入った時の処理を設定
        builder.onEnter(BroadcastingEnterAction(activity))

        // 配信データ更新イベントの処理を定義
        builder.on(
            StateMachine.Matcher.any(LiveCastEvent.UpdateBroadcasting::class.java),
            BroadcastingUpdateTransition(builder)
        )

        // 配信終了イベントの処理を定義
        builder.on(
            StateMachine.Matcher.any(LiveCastEvent.Close::class.java),
            BroadcastingCloseTransition(builder)
        )

        // 退出イベントの処理を定義
        builder.on(
            StateMachine.Matcher.any(LiveCastEvent.Leave::class.java),
            BroadcastingLeaveTransition(builder)
        )
    }
}
