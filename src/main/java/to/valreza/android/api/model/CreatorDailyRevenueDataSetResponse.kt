/*
 * Pairs a time zone string with its list of daily revenue entries.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatorDailyRevenueDataSetResponse(
    val timeZone: String,
    val data: List<CreatorDailyRevenueDataSetDataEntryResponse>
)
