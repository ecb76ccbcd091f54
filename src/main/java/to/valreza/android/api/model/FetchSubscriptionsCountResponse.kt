/*
 * Carries the required subscription count returned by the server.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchSubscriptionsCountResponse(
    val subscriptionsCount: Int
)
