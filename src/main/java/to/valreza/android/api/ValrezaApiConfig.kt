/*
 * Holds the base URL that createApi gives Retrofit for every request.
 */
package to.valreza.android.api

data class ValrezaApiConfig(
    val baseUrl: String
)
