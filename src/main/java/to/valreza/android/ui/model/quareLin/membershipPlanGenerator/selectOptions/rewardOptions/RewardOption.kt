/*
 * One selectable reward option; only the description is optional, the selection, required and
 * recommended flags must be given.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions

data class RewardOption(
    val id: String,
    val title: String,
    val description: String? = null,
    val isSelected: Boolean,
    val isRequired: Boolean,
    val isRecommended: Boolean
)
