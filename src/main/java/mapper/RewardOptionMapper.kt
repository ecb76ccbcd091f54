/*
 * Turns the reward options of the QuareLin membership plan info into the select-options screen's
 * checklist, in the server's order. A required option starts selected, since the screen does not
 * let it be toggled; every other option starts unselected.
 */
package mapper

import javax.inject.Inject
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanRewardOption
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOption

class RewardOptionMapper @Inject constructor() {
    fun map(options: List<QuareLinMembershipPlanRewardOption>): List<RewardOption> =
        options.map { option ->
            RewardOption(
                id = option.id,
                title = option.title,
                description = option.description,
                isSelected = option.isRequired,
                isRequired = option.isRequired,
                isRecommended = option.isRecommended,
            )
        }
}
