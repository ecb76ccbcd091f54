/*
 * Closed set of request shapes, each pairing an AuthRequest path with a device header; only AuthedRequest
 * adds an access token.
 */
package webview

import my.AuthRequest
import to.valreza.android.api.model.network.DeviceHeader

sealed class PathRequest {
    abstract val path: AuthRequest
    abstract val deviceHeader: DeviceHeader
    data class DefaultRequest(override val path: AuthRequest, override val deviceHeader: DeviceHeader): PathRequest()
    data class AuthedRequest(override val path: AuthRequest, override val deviceHeader: DeviceHeader, val accessToken: String): PathRequest()
}
