/*
 * Post option list and a submit-enabled flag, defaulting to an empty list and disabled.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions

data class PostOptionsUiState(
    val postOptions: List<PostOption> = emptyList(),
    val isSubmitButtonEnabled: Boolean = false
)
