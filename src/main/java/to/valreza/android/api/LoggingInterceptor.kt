/*
 * Records one crumb before the call and another after it, both tagged ValrezaApi, so the request
 * line and its outcome appear in order.
 */
package to.valreza.android.api

import io.sentry.Breadcrumb
import io.sentry.Sentry
import okhttp3.Interceptor
import okhttp3.Response

// Leaves a Sentry trace of each request and of its response
object LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestCrumb = Breadcrumb().apply {
            setCategory("ValrezaApi")
            setMessage("--> ${request.method} ${request.url}")
        }
        Sentry.addBreadcrumb(requestCrumb)


        // The request crumb is already recorded, so a call that throws here still leaves its
        // method and URL behind.
        val response = chain.proceed(request)

        val responseCrumb = Breadcrumb().apply {
            setCategory("ValrezaApi")
            // Elapsed time is OkHttp's receive timestamp minus its send timestamp; for example,
            // sent at 1000 and received at 1250 gives 250ms.
            val tookMs = response.receivedResponseAtMillis - response.sentRequestAtMillis
            setMessage("<-- ${response.code} ${request.url} (${tookMs}ms)")
        }
        Sentry.addBreadcrumb(responseCrumb)
        return response
    }
}
