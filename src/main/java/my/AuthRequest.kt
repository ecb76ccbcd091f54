/*
 * A web page path (with its query) that is opened through the signed-in auth bridge, such as
 * "/checkout?in_app_checkout=android". uri parses the path; it is null when the text is not a
 * valid URI.
 */
package my

import android.net.Uri
import to.valreza.android.utils.parseUri

data class AuthRequest(val path: String) {

    fun uri(): Uri? = path.parseUri()
}
