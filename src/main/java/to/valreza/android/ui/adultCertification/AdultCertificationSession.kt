/*
 * What the certification screens read from the repository. The session tells whether a user is
 * signed in. checkAdultCertified and checkCelebCertified ask the server to record the signed-in
 * user's abroad adult confirmation for a creator's profile and return whether it did.
 */
package to.valreza.android.ui.adultCertification

import to.valreza.android.repo.ValrezaRepository

internal class AdultCertificationSession(private val repository: ValrezaRepository) {
    fun isLoggedIn(): Boolean? = repository.currentUid != null

    val isLogin: Boolean? get() = isLoggedIn()
}

internal fun ValrezaRepository.Companion.getSession() = AdultCertificationSession(getInstance())

@get:JvmName("sessionOf")
internal val ValrezaRepository.Companion.session get() = getSession()

internal suspend fun ValrezaRepository.checkAdultCertified(fromCelebUid: String): Boolean =
    setCertifiedAbroad(isForSwitchUserType = null, fromCelebUid = fromCelebUid)

internal suspend fun ValrezaRepository.checkCelebCertified(fromCelebUid: String): Boolean =
    checkAdultCertified(fromCelebUid)
