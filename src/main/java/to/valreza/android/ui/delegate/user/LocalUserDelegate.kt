/*
 * Reads the signed-in user synchronously from the repository's LiveData, returning null when none
 * is set.
 */
package to.valreza.android.ui.delegate.user

import javax.inject.Inject
import to.valreza.android.model.AuthUser
import to.valreza.android.repo.ValrezaRepository

class LocalUserDelegate @Inject constructor() {

    fun currentUser(): AuthUser? = ValrezaRepository.getInstance().authUserLiveData.value

}
