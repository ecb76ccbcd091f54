/*
 * Turns one-shot roulette home events from the view model into fragment actions. A null value
 * means no event is pending and is skipped. Every other event is logged, marked consumed on the
 * view model, and only then dispatched by its type to a fragment bridge method. The dialog, charge
 * and purchase handlers also receive the scope this collector runs in, so any work they launch
 * belongs to that collection.
 */
package to.valreza.android.ui.roulette

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.roulette.RouletteHomeUiEvent
import to.valreza.android.utils.Log

internal class RouletteHomeUiEventCollector(
    private val fragment: RouletteHomeFragment,
    private val scope: CoroutineScope,
) : FlowCollector<RouletteHomeUiEvent?> {

    override suspend fun emit(value: RouletteHomeUiEvent?) {
        if (value == null) return
        Log.debug("RouletteHome", "uiEvent: $value")
        // Consuming before dispatch means the event is cleared even if its handler throws.
        fragment.viewModel.clearUiEvent()
        when (value) {
            is RouletteHomeUiEvent.PlayRoulette -> fragment.playRoulette()

            is RouletteHomeUiEvent.ShowPlayErrorDialog -> {
                fragment.showErrorDialog(value.title, value.desc)
            }

            is RouletteHomeUiEvent.StartConfettiAnimation -> {
                fragment.startConfettiAnimation()
            }

            is RouletteHomeUiEvent.ShowInvalidRouletteDialog -> {
                // This call and the reward, charge and purchase calls below pass `scope`, the
                // coroutine scope that is collecting the events.
                fragment.showInvalidRouletteDialog(scope)
            }

            is RouletteHomeUiEvent.ShowRewardDialog -> {
                fragment.showRewardDialog(scope, value.config)
            }

            is RouletteHomeUiEvent.ShowChargeDialog -> {
                fragment.showChargeDialog(scope)
            }

            is RouletteHomeUiEvent.LaunchPurchaseHeartFlow -> {
                fragment.launchPurchaseHeartsFlow(scope)
            }

            is RouletteHomeUiEvent.Share -> {
                fragment.openLink(value.link)
            }

            is RouletteHomeUiEvent.GoToPostList -> {
                fragment.openProfile(value.uid)
            }

            is RouletteHomeUiEvent.Quit -> {
                fragment.finishIfNoBackStack()
            }
        }
    }
}
