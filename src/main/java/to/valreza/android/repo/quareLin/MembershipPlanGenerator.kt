/*
 * Contract for producing a membership plan result from selected reward option IDs and one post
 * option ID.
 */
package to.valreza.android.repo.quareLin

import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanGenerationResult

interface MembershipPlanGenerator {
    suspend fun generateMembershipPlan(
        rewardOptionIds: List<String>,
        postOptionId: String,
    ): QuareLinMembershipPlanGenerationResult
}
