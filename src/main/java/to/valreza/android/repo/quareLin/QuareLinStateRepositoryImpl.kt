/*
 * Reads the creator's setup progress from the api on the IO dispatcher and copies its four
 * completion flags into a QuareLinState.
 */
package to.valreza.android.repo.quareLin

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.quareLin.QuareLinState

class QuareLinStateRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : QuareLinStateSource {

    private val api: ValrezaApi = ValrezaApi.create()

    override suspend fun loadQuareLinState(): QuareLinState = withContext(ioDispatcher) {
        // The flags are passed by position, so their order (profile, welcome message, membership
        // plan, post) must match the constructor's parameters.
        api.fetchQuareLinState().state.let { state ->
            QuareLinState(
                state.isProfileEditFinished,
                state.isWelcomeMessageCreated,
                state.isMembershipPlanCreated,
                state.isPostCreated,
            )
        }
    }
}
