/*
 * The target URL a shortened link redirects to, as RedirectInterceptor writes it into the body
 * it answers with.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortenLinkRedirectLocationPayload(
    val url: String,
)
