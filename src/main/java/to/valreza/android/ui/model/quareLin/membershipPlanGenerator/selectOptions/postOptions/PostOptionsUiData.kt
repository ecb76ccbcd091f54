/*
 * Holds the screen's raw data, where options may be null, and maps it to the UI state.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions

data class PostOptionsUiData(
    val postOptions: List<PostOption>? = null,
    val isInitializeOnProgress: Boolean = false,
) {
    /**
     * Null options become an empty list. isSubmitButtonEnabled is true whenever no initialization is
     * running, including the default false, before any starts.
     */
    fun toUiState(): PostOptionsUiState =
        PostOptionsUiState(
            postOptions = postOptions.orEmpty(),
            isSubmitButtonEnabled = !isInitializeOnProgress,
        )
}
