/*
 * Opens the DM chat room between the signed-in user and another user, for the subscription rows'
 * chat buttons. Throws IllegalArgumentException when nobody is signed in.
 */
package to.valreza.android.ui.subscription

import android.content.Context
import android.content.Intent
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.IntentUtils

internal fun IntentUtils.getChatIntent(context: Context, uid: String): Intent {
    val myUid = ValrezaRepository.getInstance().currentUid ?: throw IllegalArgumentException("invalid myUid")
    return getChatRoomIntentForCid(context, CidUtils.buildDmCid(myUid, uid))
}
