/*
 * Copies the membership plan info response into the data model, mapping reward and post options
 * one to one in their original order. Blank option descriptions become null, so later code only
 * needs a null check.
 */
package app.quarelin.membership

import javax.inject.Inject
import to.valreza.android.api.model.quareLin.FetchQuareLinMembershipPlanInfoResponse
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanInfo
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanPostOption
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanRewardOption

class QuareLinMembershipPlanInfoMapper @Inject constructor() {
    fun toMembershipPlanInfo(
        json: FetchQuareLinMembershipPlanInfoResponse,
    ): QuareLinMembershipPlanInfo {
        // A description of "   " becomes null, while "Perks" passes through unchanged. Only reward
        // options carry the required and recommended flags. The initial post option id is passed
        // through without checking that it matches a listed option.
        return QuareLinMembershipPlanInfo(
            isMembershipPlanCreated = json.isMembershipPlanCreated,
            rewardOptions = json.rewardOptions.map { activityOption ->
                QuareLinMembershipPlanRewardOption(
                    id = activityOption.id,
                    title = activityOption.title,
                    description = activityOption.description?.takeUnless { it.isNullOrBlank() },
                    isRequired = activityOption.isRequired,
                    isRecommended = activityOption.isRecommended,
                )
            },
            postOptions = json.postOptions.map { postOption ->
                QuareLinMembershipPlanPostOption(
                    id = postOption.id,
                    title = postOption.title,
                    description = postOption.description?.takeUnless { it.isNullOrBlank() },
                )
            },
            initialSelectedPostOptionId = json.initialSelectedPostOptionId,
        )
    }
}
