/*
 * Adds the device header to every request, rebuilding it from ValrezaApi.deviceInfo on each call so
 * that later changes to that info are picked up.
 */
package to.valreza.android.api

import okhttp3.Interceptor
import okhttp3.Response
import to.valreza.android.api.model.network.DeviceHeader

object DeviceHeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val header = DeviceHeader.build(ValrezaApi.deviceInfo)
        request = request.newBuilder().header(header.key, header.value).build()
        return chain.proceed(request)
    }
}
