/*
 * Sets Accept-Language on every outgoing request to the device's default locale list, written as
 * language tags, replacing any value already present.
 */
package to.valreza.android.api

import android.os.LocaleList
import okhttp3.Interceptor
import okhttp3.Response

object AcceptLanguageInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val locales = LocaleList.getDefault().toLanguageTags()
        request = request.newBuilder().header("Accept-Language", locales).build()
        return chain.proceed(request)
    }
}
