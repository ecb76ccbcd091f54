/*
 * Relays gift events as side effects and sends them, along with effects passed directly, through a
 * single rendezvous channel that the UI collects as a shared flow. observeMainSideEffects must run
 * first, because it stores the scope the other methods launch in.
 */
package to.valreza.android.ui.delegate.liveCast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import javax.inject.Inject
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.ui.model.liveCast.LiveCastCommonSideEffect
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

class CreateLiveCastViewMainSideEffectDelegate @Inject constructor() {
    /**
     * With rendezvous capacity each send suspends until a collector takes it, which is why sends
     * run in launched coroutines rather than on the caller.
     */
    private val sideEffectChannel: Channel<LiveCastCommonSideEffect> =
        Channel(capacity = Channel.RENDEZVOUS)
    private lateinit var viewModelScope: CoroutineScope
    private var giftAnimationShowFlow: Flow<LiveChatListItem.Gift> = flowOf()

    fun observeMainSideEffects(
        viewModelScope: CoroutineScope,
        giftAnimationShowEvent: Flow<LiveChatListItem.Gift>
    ): SharedFlow<LiveCastCommonSideEffect> {
        this.viewModelScope = viewModelScope
        this.giftAnimationShowFlow = giftAnimationShowEvent
        keepEmittingGiftAnimationSideEffect()
        // WhileSubscribed stops receiving from the channel when there are no subscribers, so
        // pending sends stay suspended until a collector appears.
        return sideEffectChannel.receiveAsFlow().shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
        )
    }

    fun keepEmittingGiftAnimationSideEffect() {
        // Each call starts a new collection of the stored gift flow in viewModelScope.
        giftAnimationShowFlow.onEach {
            sendMainSideEffect(
                LiveCastCommonSideEffect.GiftAnimationShow(it)
            )
        }.valrezaLaunchIn(viewModelScope)
    }

    fun sendMainSideEffect(liveCastViewerMainSideEffect: LiveCastCommonSideEffect) {
        viewModelScope.valrezaLaunch {
            sideEffectChannel.send(liveCastViewerMainSideEffect)
        }
    }
}
