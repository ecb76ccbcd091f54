/*
 * Subscription states, each mapped by Moshi to the lowercase JSON string in its annotation.
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class SubscriptionState {
  @Json(name = "promoted-subscribed")
  PROMOTED_SUBSCRIBED,
  @Json(name = "subscribed")
  SUBSCRIBED,
  @Json(name = "unsubscribed")
  UNSUBSCRIBED,
  @Json(name = "expired")
  EXPIRED
}
