/*
 * Closed set of request shapes, each pairing an AuthRequest path with a device header; only Authed
 * adds an access token.
 */
package webview

import my.AuthRequest
import to.valreza.android.api.model.network.DeviceHeader

sealed class PathRequest {
    abstract val path: AuthRequest
    abstract val deviceHeader: DeviceHeader
    data class Default(override val path: AuthRequest, override val deviceHeader: DeviceHeader): PathRequest()
    data class Authed(override val path: AuthRequest, override val deviceHeader: DeviceHeader, val accessToken: String): PathRequest()
}
