/*
 * Holds the membership plan pricing read from JSON: the allowed price range, recommended prices
 * taken from the recommendedPrice key, and default display data taken from the example key.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FetchQuareLinMembershipPlanGeneratedResponse(
    /**
     * 可設定上限金額
     */
    public val priceUpperLimit: Double,
    /**
     * 可設定下限金額
     */
    public val priceLowerLimit: Double,
    /**
     * 推薦金額
     */
    @Json(name = "recommendedPrice")
    public val recommendedPrices: List<Double>,
    /**
     * 預設顯示資料
     */
    @Json(name = "example")
    public val defaultValue: QuareLinMembershipPlanDefaultValuePayload,
)
