/*
 * Stamps every request with a User-Agent made of a fixed app identifier followed by the JVM
 * http.agent property, replacing any earlier value.
 */
package to.valreza.android.api

import okhttp3.Interceptor
import okhttp3.Response

object UserAgentInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = request.newBuilder().header("User-Agent", "Valreza-Android/6.10.1 (to.valreza.android; build:2017340707); " + System.getProperty("http.agent")).build()
        return chain.proceed(request)
    }
}
