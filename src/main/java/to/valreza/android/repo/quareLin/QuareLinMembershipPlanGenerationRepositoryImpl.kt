/*
 * Requests a generated membership plan for the chosen reward options and post option. It runs both
 * the api call and the mapping on the injected IO dispatcher and returns the mapper's generation
 * result.
 */
package to.valreza.android.repo.quareLin

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.quarelin.membership.QuareLinMembershipPlanMapper
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanGenerationResult

class QuareLinMembershipPlanGenerationRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val membershipPlanGenerationResultMapper: QuareLinMembershipPlanMapper,
) : MembershipPlanGenerator {

    private val api: ValrezaApi = ValrezaApi.create()

    override suspend fun generateMembershipPlan(rewardOptionIds: List<String>, postOptionId: String): QuareLinMembershipPlanGenerationResult = withContext(ioDispatcher) {
        // Reward ids are sent as one comma-joined value, e.g. ["a", "b"] becomes "a,b".
        val rewardQueryString = rewardOptionIds.joinToString(",")
        api.fetchQuareLinMembershipPlanGenerated(rewardQueryString, postOptionId).let {
            membershipPlanGenerationResultMapper.toGenerationResult(it)
        }
    }
}
