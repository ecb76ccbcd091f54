/*
 * Reads the creator daily revenue parameter response, whose JSON key "rangeType" fills range, and
 * converts it to CreatorDailyRevenueParams by passing each range entry through toParamsRange,
 * keeping order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.CreatorDailyRevenueParams

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchCreatorDailyRevenueParamsResponse(
    @Json(
        name = "rangeType",
    )
    val range: List<CreatorDailyRevenueParamRangeResponse>,
) {
    fun toParams(): CreatorDailyRevenueParams = CreatorDailyRevenueParams(
        range = range.map { it.toParamsRange() }
    )
}
