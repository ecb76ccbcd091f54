/*
 * Builds and caches one Retrofit client for the endpoints called without authentication, which
 * here is only the app-versions request. getOrCreate must succeed once before requireApi is used.
 * Later getOrCreate calls return the cached client and ignore their config. createApi itself never
 * caches, so each direct call builds a new client.
 */
package to.valreza.android.api

import calladapter.ApiCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import to.valreza.android.utils.JsonUtils

interface ValrezaNoAuthApi {
    @GET("settings/app-versions")
    suspend fun fetchAppVersions(): ValrezaAppVersionsResponse

    companion object Provider {
        @Volatile
        private var cachedApi: ValrezaNoAuthApi? = null

        fun requireApi(): ValrezaNoAuthApi = cachedApi ?: throw IllegalStateException("ValrezaNoAuthApi not initialized")

        fun getOrCreate(config: ValrezaApiConfig): ValrezaNoAuthApi {
            // Double-checked locking: the volatile read skips the lock once a client is set, and
            // the second check inside the lock stops two threads from both building one.
            return cachedApi ?: synchronized(this) {
                cachedApi ?: createApi(config).also { cachedApi = it }
            }
        }

        fun createApi(config: ValrezaApiConfig): ValrezaNoAuthApi {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.NONE

            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()

            return Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .addCallAdapterFactory(ApiCallAdapterFactory())
                .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi))
                .build()
                .create(ValrezaNoAuthApi::class.java)
        }
    }
}
