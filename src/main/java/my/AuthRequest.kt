/*
 * A path on the app's web site (with its query), such as "/checkout?in_app_checkout=android",
 * to be opened signed in: the auth bridge sends it to the server as a Uri to get a bridge token.
 */
package my

import android.net.Uri
import to.valreza.android.utils.parseUri

class AuthRequest(val path: String) {

    /** The path parsed as a relative Uri; null when it cannot be parsed. */
    fun uri(): Uri? = path.parseUri()

    /** The form the guide links call: the same parsed Uri, null when it cannot be parsed. */
    fun toUriOrNull(): Uri? = uri()

    // The builder form ValrezaUrl's path callers use: build().toString() gives the path back.
    fun build(): Uri? = uri()

    override fun toString(): String = path
}
