/*
 * Reports each response's status code to ValrezaApi, then returns the response unchanged; a request
 * that throws reports nothing.
 */
package to.valreza.android.api

import okhttp3.Interceptor
import okhttp3.Response

object HttpCodeInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        ValrezaApi.updateCurrentHttpCode(response.code)
        return response
    }
}
