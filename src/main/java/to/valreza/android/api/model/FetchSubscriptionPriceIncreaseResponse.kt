/*
 * Holds a required flag and an Instant parsed from the price-increase response, and copies both
 * into a SubscriptionPriceIncreaseNotice.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.SubscriptionPriceIncreaseNotice

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchSubscriptionPriceIncreaseResponse(
    val showNotice: Boolean,
    val migrationDate: Instant,
) {
    fun toSubscriptionPriceIncreaseNotice() = SubscriptionPriceIncreaseNotice(showNotice, migrationDate)
}
