/*
 * Immutable snapshot of the dev-tools screen: the chosen API and web stage options, the preview
 * names typed so far, a loading flag, and boolean flags derived from them for binding.
 */
package to.valreza.android.ui.devTools

data class DevToolsUiState(

    val betaApiStageOption: DevToolsBetaStageOption? = null,
    val betaApiStagePreviewNameInput: String = "",

    val betaWebStageOption: DevToolsBetaStageOption? = null,
    val betaWebStagePreviewNameInput: String = "",

    val isLoading: Boolean = false,
) {

    /**
     * Each flag is computed once when the instance is built, so a copy() is needed to change it. A
     * null option leaves both of that stage's flags false.
     */
    val apiStageIsDefault = betaApiStageOption == DevToolsBetaStageOption.DEFAULT

    val apiStageIsPreview = betaApiStageOption == DevToolsBetaStageOption.PREVIEW

    val apiStageIsPreviewAlt = betaApiStageOption == DevToolsBetaStageOption.PREVIEW


    val webStageIsDefault = betaWebStageOption == DevToolsBetaStageOption.DEFAULT

    val webStageIsPreview = betaWebStageOption == DevToolsBetaStageOption.PREVIEW

    val webStageIsPreviewAlt = betaWebStageOption == DevToolsBetaStageOption.PREVIEW

    val notLoading = !isLoading

}
