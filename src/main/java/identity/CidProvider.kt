/*
 * Looks up the current chat room's Cid through the application's activity tracker, possibly null.
 */
package identity

import ps.a_2
import to.valreza.android.ValrezaApplication
import to.valreza.android.model.Cid

public class CidProvider @a_2 constructor() {
    public fun getCid(): Cid? =
        ValrezaApplication.ActivityTracker.getCurrentChatRoom()
}
