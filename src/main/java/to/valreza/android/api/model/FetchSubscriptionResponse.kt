/*
 * Holds the optional subscription field of a subscription fetch reply.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchSubscriptionResponse(
    val subscription: SubscriptionInfoResponse? = null
)
