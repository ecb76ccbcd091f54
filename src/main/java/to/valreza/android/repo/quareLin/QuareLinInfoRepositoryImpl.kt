/*
 * Fetches creator setting data from the api and turns each response into a domain model for the
 * read interface. Every method switches to the injected IO dispatcher, makes one api call, then
 * maps the result inside that same context, so callers suspend until the mapped value is ready.
 * Membership plan data goes through the injected mapper, while the other responses are mapped
 * inline field by field.
 */
package to.valreza.android.repo.quareLin

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.quarelin.membership.QuareLinMembershipPlanInfoMapper
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanInfo
import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListItem
import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListType
import to.valreza.android.data.model.quareLin.QuareLinProfileInfo
import to.valreza.android.data.model.quareLin.QuareLinWelcomeMessageInfo

class QuareLinInfoRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val membershipPlanInfoMapper: QuareLinMembershipPlanInfoMapper,
) : QuareLinInfoRepository {

    /**
     * Each repository instance creates its own api client when it is constructed.
     */
    private val api: ValrezaApi = ValrezaApi.create()

    /**
     * Errors from the api call or the mapper are rethrown to the caller by withContext.
     */
    override suspend fun getQuareLinMembershipPlanInfo(): QuareLinMembershipPlanInfo = withContext(ioDispatcher) {
        api.fetchQuareLinMembershipInfo().let { data ->
            membershipPlanInfoMapper.toMembershipPlanInfo(data)
        }
    }

    override suspend fun getQuareLinWelcomeMessageInfo(): QuareLinWelcomeMessageInfo = withContext(ioDispatcher) {
        api.fetchQuareLinWelcomeMessageInfo().let { data ->
            QuareLinWelcomeMessageInfo(
                isWelcomeMessageCreated = data.isWelcomeMessageCreated,
                defaultMessage = data.defaultValues.message
            )
        }
    }

    /**
     * Same shape as the welcome message lookup, but the recommended text is the default bio.
     */
    override suspend fun getQuareLinProfileInfo(): QuareLinProfileInfo = withContext(ioDispatcher) {
        api.fetchQuareLinProfileInfo().let { data ->
            QuareLinProfileInfo(
                isProfileEditFinished = data.isProfileEditFinished,
                defaultBioText = data.defaultValues.bioText
            )
        }
    }

    override suspend fun getQuareLinPopularCreatorList(type: QuareLinPopularCreatorListType): List<QuareLinPopularCreatorListItem> = withContext(ioDispatcher) {
        // Sends the type's id and maps users one to one in response order, so an empty users list
        // gives an empty result.
        api.fetchQuareLinPopularCreatorList(type.id).let { data ->
            data.users.map { listItem ->
                QuareLinPopularCreatorListItem(
                    uid = listItem.uid,
                    profileImageUrl = listItem.profileUrl,
                    title = listItem.name,
                    description = listItem.description,
                )
            }
        }
    }
}
