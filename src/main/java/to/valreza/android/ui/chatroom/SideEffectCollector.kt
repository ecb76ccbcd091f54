/*
 * Routes one-time send-gift side effects to the activity. A null event is ignored, and any other
 * event is first marked handled on state. OpenChargeDialog then opens the charge dialog, and Quit
 * closes the screen.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.chat.sendGift.SendGiftSideEffect

/**
 * 1:1 선물과 관련된 일회성 이벤트([SendGiftSideEffect]) 처리하기 위한 [FlowCollector]입니다.
 */
class SideEffectCollector(private val activity: DmSendGiftActivity) : FlowCollector<SendGiftSideEffect?> {
    override suspend fun emit(e: SendGiftSideEffect?) {
        if (e == null) return
        activity.state.setSideEffectHandled()
        when (e) {
            is SendGiftSideEffect.OpenChargeDialog -> activity.openChargeDialog(e.cartItem)
            is SendGiftSideEffect.Quit -> activity.finish()
            else -> {}
        }
    }

}
