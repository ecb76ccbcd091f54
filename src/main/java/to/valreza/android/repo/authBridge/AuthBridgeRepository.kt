/*
 * Contract for turning an auth request path into a bridged link.
 */
package to.valreza.android.repo.authBridge

import android.net.Uri
import my.AuthRequest

interface AuthBridgeRepository {
    suspend fun requestAuthBridgedLink(path: AuthRequest, isAdmin: Boolean = false): Uri
}
