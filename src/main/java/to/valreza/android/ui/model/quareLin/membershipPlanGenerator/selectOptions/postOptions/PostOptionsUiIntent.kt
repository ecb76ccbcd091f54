/*
 * Lists every action the post options state holder takes through onIntent: data updates, clicks
 * and error messages.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions

sealed class PostOptionsUiIntent {
    /**
     * Both fields default to null, so a caller can build one with either field alone.
     */
    data class MutateData(
        val options: List<PostOption>? = null,
        val isInitializeOnProgress: Boolean? = null,
    ) : PostOptionsUiIntent()

    data class OnClickOption(
        val option: PostOption,
    ) : PostOptionsUiIntent()

    object OnClickExtraInfoButton : PostOptionsUiIntent()

    object OnClickPopularCreatorListButton : PostOptionsUiIntent()

    object OnClickGenerateButton : PostOptionsUiIntent()

    object OnClickBackButton : PostOptionsUiIntent()

    data class ShowErrorMessage(
        val message: String? = null
    ) : PostOptionsUiIntent()
}
