/*
 * A path on the app's web site (with its query), such as "/checkout?in_app_checkout=android",
 * to be opened signed in: the auth bridge sends it to the server as a Uri to get a bridge token.
 */
package my

import android.net.Uri
import to.valreza.android.utils.parseUri
import to.valreza.android.utils.ValrezaUrl

class AuthRequest(val path: String) {

    /** The path parsed as a relative Uri; null when it cannot be parsed. */
    fun uri(): Uri? = path.parseUri()

    /** The path on the web origin, as it opens without signing in. */
    fun defaultUri(): Uri = Uri.parse("${ValrezaUrl.getInstance().webOrigin}$path")

    /**
     * The web origin's authed bridge, which signs in with the access token ("t") and then opens
     * the path ("path").
     */
    fun authedUri(accessToken: String): Uri =
        Uri.parse("${ValrezaUrl.getInstance().webOrigin}${ValrezaUrl.authedBridgePath}")
            .buildUpon()
            .appendQueryParameter("t", accessToken)
            .appendQueryParameter("path", path)
            .build()

    override fun toString(): String = path
}
