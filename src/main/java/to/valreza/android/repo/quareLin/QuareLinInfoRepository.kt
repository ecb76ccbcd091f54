/*
 * Declares the read side of the creator setting data. It has four suspending lookups that return
 * the membership plan, the welcome message and the profile details, plus a list of popular
 * creators chosen by list type.
 */
package to.valreza.android.repo.quareLin

import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanInfo
import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListItem
import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListType
import to.valreza.android.data.model.quareLin.QuareLinProfileInfo
import to.valreza.android.data.model.quareLin.QuareLinWelcomeMessageInfo

interface QuareLinInfoRepository {
    suspend fun getQuareLinMembershipPlanInfo(): QuareLinMembershipPlanInfo

    suspend fun getQuareLinWelcomeMessageInfo(): QuareLinWelcomeMessageInfo

    suspend fun getQuareLinProfileInfo(): QuareLinProfileInfo

    /**
     * Returns domain list items for the given list type.
     */
    suspend fun getQuareLinPopularCreatorList(type: QuareLinPopularCreatorListType): List<QuareLinPopularCreatorListItem>
}
