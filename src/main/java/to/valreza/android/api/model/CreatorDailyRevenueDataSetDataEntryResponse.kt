/*
 * One point of a daily revenue data set, pairing a string x with a numeric y.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CreatorDailyRevenueDataSetDataEntryResponse(
  val x: String,
  val y: Double
)
