/*
 * Result of a subscribe call; every field is nullable and defaults to null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeResult(
    val subscription: Subscription? = null,
    val last4: String? = null,
    val isChargeSkipped: Boolean? = null
)
