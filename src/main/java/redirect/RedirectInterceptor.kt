/*
 * Intercepts OkHttp responses that carry both a Location header and a redirect status. The
 * location is first made absolute, and then one of two paths is taken. If the original request URL
 * matches the shorten-URL code, a synthetic 200 JSON response carrying the resolved location is
 * returned instead of following it. Otherwise a second request to the location is sent down the
 * same chain, and its response is returned. Any other response, or a Location that fails to parse,
 * passes through unchanged.
 */
package redirect

import android.net.Uri
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import to.valreza.android.api.model.ShortenLinkRedirectLocationPayload
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.MatchedUriCode
import to.valreza.android.utils.parseUri

class RedirectInterceptor : Interceptor {
    companion object {
        const val TAG = "RedirectInterceptor"
    }

    /**
     * Only the protocol is taken from the real response; its status, headers and body are replaced
     * by a 200 whose JSON body wraps the location string.
     */
    private fun buildJsonResponse(req: Request, res: Response, redirectUri: Uri): Response {
        return Response.Builder()
            .request(req)
            .protocol(res.protocol)
            .code(200)
            .message("OK")
            .body(
                JsonUtils.moshi.adapter(ShortenLinkRedirectLocationPayload::class.java)
                    .toJson(ShortenLinkRedirectLocationPayload(redirectUri.toString()))
                    .toResponseBody("application/json".toMediaTypeOrNull())
            )
            .build()
    }

    /**
     * Checks the URL of the request as it was first sent, not the one the response ended on; a URL
     * that fails to parse counts as not shortened.
     */
    private fun isShortenUrl(req: Request): Boolean {
        val uri = req.url.toString().parseUri() ?: return false
        val matchedUriCode = IntentUtils.findMatchedUriCode(uri)
        return matchedUriCode == MatchedUriCode.URI_CODE_SHORTEN_URL
    }

    /**
     * Fills in only the missing parts: a bare path such as /p gets scheme https and the given
     * authority, while an absolute location is kept as is; a header that fails to parse yields
     * null.
     */
    private fun resolveLocation(locationHeader: String, authority: String): Uri? {
        val uri = locationHeader.parseUri() ?: return null
        val uriBuilder = uri.buildUpon()
        if (uri.scheme == null) {
            uriBuilder.scheme("https")
        }
        if (uri.authority == null) {
            uriBuilder.authority(authority)
        }
        return uriBuilder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        val res = chain.proceed(req)

        // Both checks are needed, because a Location header can appear on a non-redirect response
        // such as 201, and a redirect status can arrive without the header.
        val locationHeader = res.header("Location") ?: return res
        if (!res.isRedirect) {
            return res
        }

        // The authority comes from the request that produced this response, and it fills in
        // locations that carry only a path.
        val redirectUri = resolveLocation(locationHeader, res.request.url.toUri().authority.toString())
            ?: return res
        if (isShortenUrl(req)) {
            // If the request is a shorten Url, answer it with the redirection Uri instead of following it.
            Log.debug(TAG, "response with redirectUri, uri: $redirectUri")
            res.close()
            return buildJsonResponse(req, res, redirectUri)
        }

        // Sending another request to the redirection Uri.
        Log.debug(TAG, "redirect, uri: $redirectUri")
        res.close()
        return chain.proceed(req.newBuilder()
            .url(redirectUri.toString())
            .build())
    }
}
