/*
 * Derives layout visibility and button enablement for the identification step from private raw
 * flags.
 */
package to.valreza.android.ui.model.switchToCreator

data class SwitchToCreatorIdentificationUiState(
    private val country: String? = null,
    private val isIdentified: Boolean? = null,
    private val isLoadDataOnProgress: Boolean = false,
    private val isIdentificationForAbroadOnProgress: Boolean = false,
    private val isIdentificationOnProgress: Boolean = false,
) {
    /**
     * A null country counts as non-KR, while a null isIdentified shows neither layout.
     */
    val isIdentificationLayoutForAbroadVisible: Boolean = (country != "KR") && isIdentified == false
    val isIdentificationLayoutForKrVisible: Boolean = (country == "KR") && isIdentified == false
    /**
     * Any one of the three in-progress flags disables the button.
     */
    private val isLoading = isLoadDataOnProgress || isIdentificationForAbroadOnProgress || isIdentificationOnProgress
    val isButtonEnabled: Boolean = !isLoading
}
