/*
 * Holds a purchase identifier, read from and written to the JSON key historyKey by its generated
 * adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PostPurchaseDataResponse(
    @Json(name = "historyKey")
    val purchaseId: String,
)
