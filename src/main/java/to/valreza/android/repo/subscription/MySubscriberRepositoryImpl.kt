/*
 * Counts subscribers by calling the shared ValrezaApi instance on the injected IO dispatcher. The
 * per-plan count sends all plan ids in one request, joined as a comma-separated string, and
 * returns the server's map unchanged. The total count fetches the subscriber uid list and returns
 * its size.
 */
package to.valreza.android.repo.subscription

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi

class MySubscriberRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : MySubscriberRepository {
    private val api = ValrezaApi.getInstance()

    override suspend fun getMySubscribersCountByMembership(
        membershipPlanIds: List<String>,
        isWillBeExpiredGroupOnly: Boolean
    ): Map<String, Int> = withContext(ioDispatcher) {
        // An empty id list returns an empty map and makes no network call.
        if (membershipPlanIds.isEmpty()) return@withContext emptyMap()

        val response = api.fetchMembershipPlansSubscribersCount(
            membershipPlanIds.joinToString(","),
            isWillBeExpiredGroupOnly
        )

        return@withContext response.subscribersCountByMemberships
    }

    override suspend fun getMySubscribersCount(
        isWillBeExpiredGroupOnly: Boolean
    ): Int = withContext(ioDispatcher) {
        api.fetchMySubscriberUids(
            isWillBeExpiredGroupOnly = isWillBeExpiredGroupOnly
        ).subscribers.size
    }
}
