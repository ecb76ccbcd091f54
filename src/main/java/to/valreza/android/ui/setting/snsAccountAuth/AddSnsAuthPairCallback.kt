/*
 * Applies one platform-to-auth-info pair to the sns button adapter, logging the pair before the
 * update.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import kotlin.Pair
import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.model.PlatformType
import to.valreza.android.ui.common.SNSAuthSnsButtonAdapter
import to.valreza.android.utils.Log

/** callback on adding/updating sns auth info pair.
 *
 * @property snsAuthListAdapter sns account authentication button list adapter to add/update the auth info of a platform*/
class AddSnsAuthPairCallback(private val snsAuthListAdapter: SNSAuthSnsButtonAdapter) : (Pair<PlatformType, SnsAuthInfo>) -> Unit {
    /** function called on callback event.
     *
     * @param authPair sns auth info pair to add*/
    override fun invoke(authPair : Pair<PlatformType, SnsAuthInfo>) {
        // Both halves of the pair are logged in their string forms under the fragment's tag.
        Log.verbose(SNSAccountAuthFragment.getTag(), "${authPair.first} ${authPair.second}")
        // The first element selects which platform entry is updated, and the second supplies its
        // new auth info.
        snsAuthListAdapter.updateAuthInfo(authPair.first, authPair.second)
    }
}
