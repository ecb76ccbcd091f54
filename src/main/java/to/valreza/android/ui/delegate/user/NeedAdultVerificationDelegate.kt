/*
 * Decides once whether viewing a profile needs adult verification. It waits for the first non-null
 * signed-in user from the repository's LiveData and checks that user against the profile.
 */
package to.valreza.android.ui.delegate.user

import androidx.lifecycle.asFlow
import app.di.factory.DefaultDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository

class NeedAdultVerificationDelegate @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    fun isAdultVerificationNeeded(
        otherProfile: Profile,
    ): Flow<Boolean> {
        // take(1) ends the flow after one answer. A null sensualContentsAllowed counts as not
        // allowed, so a sexual-celeb profile yields true unless the flag is exactly true.
        return ValrezaRepository.getInstance().authUserLiveData.asFlow()
            .filterNotNull()
            .map { authUser ->
                otherProfile.isSexualCeleb && authUser.sensualContentsAllowed != true
            }.flowOn(defaultDispatcher)
            .take(1)
    }
}
