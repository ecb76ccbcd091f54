/*
 * Turns a shortened-link redirect payload into a model holding a parsed Uri, and fails when the
 * payload's url does not parse.
 */
package to.valreza.android.data.model

import android.net.Uri
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.ShortenLinkRedirectLocationPayload
import to.valreza.android.utils.parseUri

@JsonClass(generateAdapter = true)
data class ShortenLinkRedirectLocation(
  val uri: Uri
) {
  companion object {
    fun from(response: ShortenLinkRedirectLocationPayload): ShortenLinkRedirectLocation {
      // error throws IllegalStateException, so a url that parseUri turns into null stops here and
      // no model is built without a Uri.
      val uri = response.url.parseUri() ?: error("invalid redirectUri")
      return ShortenLinkRedirectLocation(uri)
    }
  }
}
