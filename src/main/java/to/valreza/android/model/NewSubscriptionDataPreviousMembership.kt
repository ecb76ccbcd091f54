/*
 * Holds the title and price of a previous membership, read from and written to the JSON keys
 * "title" and "price".
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class NewSubscriptionDataPreviousMembership(
    @param:Json(name = "title") val previousMembershipTitle: String,
    @param:Json(name = "price") val previousMembershipPrice: Double,
)
