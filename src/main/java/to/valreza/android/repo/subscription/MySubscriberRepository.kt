/*
 * Declares the subscriber-count lookups, where both methods default isWillBeExpiredGroupOnly to
 * false.
 */
package to.valreza.android.repo.subscription

interface MySubscriberRepository {
    suspend fun getMySubscribersCountByMembership(
        membershipPlanIds: List<String>,
        isWillBeExpiredGroupOnly: Boolean = false
    ): Map<String, Int>

    suspend fun getMySubscribersCount(isWillBeExpiredGroupOnly: Boolean = false): Int
}
