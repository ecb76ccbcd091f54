/*
 * Holds one required subscription field, converted to and from JSON by Moshi.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlarmSubscriptionExpiredData(
        val subscription: AlarmSubscriptionData
)
