package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

/**
 * Holds an optional subscription; an absent or null key leaves it null.
 */
@JsonClass(generateAdapter = true)
data class CancelSubscriptionResponse(
    val subscription: SubscriptionResponse? = null,
)
