/*
 * Looks up the current chat room's Cid through the application's activity tracker, possibly null.
 */
package identity

import javax.inject.Inject
import to.valreza.android.ValrezaApplication
import to.valreza.android.model.Cid

public class CidProvider @Inject constructor() {
    public fun getCid(): Cid? =
        ValrezaApplication.ActivityTracker.getCurrentChatRoom()
}
