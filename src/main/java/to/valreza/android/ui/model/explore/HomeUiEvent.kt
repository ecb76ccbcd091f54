/*
 * One-off events for the explore home screen: navigation, opening the fan filter dialog, and
 * messages.
 */
package to.valreza.android.ui.model.explore

import to.valreza.android.model.ExploreFanListingFilterConfig

sealed class HomeUiEvent {
    object GoToSearchHome : HomeUiEvent()

    data class OpenFanFilterDialog(val config: ExploreFanListingFilterConfig) : HomeUiEvent()

    data class GoToProfileActivity(val otherUid: String, val isCeleb: Boolean) : HomeUiEvent()

    data class ShowSuccessMessage(val message: String) : HomeUiEvent()

    /**
     * The message defaults to null, so an error event may carry no text.
     */
    data class ShowErrorMessage(val message: String? = null) : HomeUiEvent()
}
