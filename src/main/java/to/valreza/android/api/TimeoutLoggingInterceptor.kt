/*
 * Logs socket timeouts with the request URL and then rethrows them, so callers still see the
 * failure; every other exception passes through untouched.
 */
package to.valreza.android.api

import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response
import to.valreza.android.utils.Log

object TimeoutLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            chain.proceed(request)
        } catch (ex: SocketTimeoutException) {
            val request = chain.request()
            Log.errorWithThrowable("ValrezaApi", "${request.url} - socket timeout. will be thrown", ex)
            throw ex
        }

    }
}
