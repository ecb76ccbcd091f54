/*
 * Data class for a subscription record mapped to and from JSON, where the keys uid, celebUid and
 * subscribedPrice differ from the property names.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionState

@JsonClass(generateAdapter = true)
data class AlarmSubscriptionData(
    @Json(name = "uid") val subscriberUid: String,
    @Json(name = "celebUid") val targetUid: String,
    val state: SubscriptionState,
    @Json(name = "subscribedPrice") val subscribedFee: Double,
    val subscribedCurrency: String? = null,
    val renewedOn: Instant? = null,
    val expiresOn: Instant? = null,
)
