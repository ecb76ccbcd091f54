/*
 * Finds the other participant of a direct-message cid by skipping whichever uid matches the
 * current user.
 */
package to.valreza.android.ui.delegate.user

import javax.inject.Inject
import to.valreza.android.model.Cid

class DmCidResolver @Inject constructor(
    private val localUserDelegate: LocalUserDelegate,
) {
    fun findPartnerUid(cid: Cid.DmCid): String? {
        // With no signed-in user, each uid is compared against null. Null results only when both
        // uids equal the user's.
        return listOf(cid.uidA, cid.uidB).firstOrNull {
            it != localUserDelegate.currentUser()?.uid
        }
    }
}
