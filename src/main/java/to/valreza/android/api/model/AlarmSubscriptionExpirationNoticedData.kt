/*
 * Wraps one required AlarmSubscriptionData under the JSON key subscription.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmSubscriptionExpirationNoticedData(
    val subscription: AlarmSubscriptionData,
)
