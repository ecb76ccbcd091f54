/*
 * Holds a range option whose JSON key "value" is read into id, and turns it into a
 * CreatorDailyRevenueRange.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.CreatorDailyRevenueRange

@JsonClass(generateAdapter = true)
data class CreatorDailyRevenueParamRangeResponse(
    @Json(name = "value")
    val id: String,
    val title: String
) {
    fun toParamsRange(): CreatorDailyRevenueRange =
        CreatorDailyRevenueRange(
            id,
            title
        )
}
