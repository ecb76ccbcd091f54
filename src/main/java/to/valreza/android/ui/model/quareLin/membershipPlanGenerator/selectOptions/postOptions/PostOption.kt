/*
 * Holds one selectable post option; its description is optional and defaults to null.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions

data class PostOption(
    val id: String,
    val title: String,
    val description: String? = null,
    val isSelected: Boolean,
)
