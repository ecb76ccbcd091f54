/*
 * One-off events for the roulette home screen. Some cases carry data: error dialog texts, a valid
 * reward config, a share link or a uid. The rest are parameterless singleton objects. The title
 * and desc of ShowPlayErrorDialog default to null, so either or both may be omitted.
 */
package to.valreza.android.ui.model.roulette

import to.valreza.android.data.model.roulette.RouletteConfig

sealed class RouletteHomeUiEvent {

    // MARK: Event with params
    data class ShowPlayErrorDialog(
        val title: String? = null,
        val desc: String? = null
    ) : RouletteHomeUiEvent()

    data class ShowRewardDialog(val config: RouletteConfig.Valid) : RouletteHomeUiEvent()

    data class Share(val link: String) : RouletteHomeUiEvent()

    data class GoToPostList(val uid: String) : RouletteHomeUiEvent()


    // MARK: Event with no param
    object PlayRoulette : RouletteHomeUiEvent()
    object StartConfettiAnimation : RouletteHomeUiEvent()
    object ShowInvalidRouletteDialog : RouletteHomeUiEvent()
    object ShowChargeDialog : RouletteHomeUiEvent()
    object LaunchPurchaseHeartFlow : RouletteHomeUiEvent()
    object Quit : RouletteHomeUiEvent()
}
