/*
 * Configures the Leaving state with only an entry action and no event handlers. Leave from
 * Creating, Broadcasting or Closed all arrive here, and no transition out of Leaving is defined.
 */
package to.valreza.android.ui.live

import com.tinder.StateMachine

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastSideEffect
import to.valreza.android.model.LiveCastState

/**
 * 退出状態の設定を行うクラス
 * 状態に入った時の処理を定義する
 */
internal class LeavingStateConfig(private val activity: LiveCastActivity) :
    (StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Leaving>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<LiveCastState, LiveCastEvent, LiveCastSideEffect>.StateDefinitionBuilder<LiveCastState.Leaving>) {
        builder.onEnter(LeavingEnterAction(activity))
    }
}
