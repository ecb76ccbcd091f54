/*
 * Fills in the Creating state's definition on the StateMachine graph builder with one entry action
 * and three event handlers. Each transition object gets this same builder, because transitionTo is
 * called inside its scope. Matcher.any matches on the event's class alone, so any Broadcast, Reset
 * or Leave instance fires its handler whatever its fields hold. Any other event type has no
 * handler registered on this state.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * 配信セットアップ状態の設定を行うクラス
 * 状態遷移と処理を定義する
 */
internal class CreatingStateConfig(private val activity: LiveCastActivity) :
    (StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Creating>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Creating>) {
        // 状態に入った時の処理を設定
        builder.onEnter(CreatingEnterAction(activity))

        // 配信開始イベントの処理を定義
        builder.on(
            StateMachine.Matcher.any(LiveCastEvent.Broadcast::class.java),
            CreatingBroadcastTransition(builder)
        )

        // リセットイベントの処理を定義
        builder.on(
            StateMachine.Matcher.any(LiveCastEvent.Reset::class.java),
            CreatingResetTransition(builder)
        )

        // 退出イベントの処理を定義
        builder.on(
            StateMachine.Matcher.any(LiveCastEvent.Leave::class.java),
            CreatingLeaveTransition(builder)
        )
    }
}
