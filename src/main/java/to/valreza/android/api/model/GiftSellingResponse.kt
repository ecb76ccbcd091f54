package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.GiftCategory

/**
 * Response holding gift categories and the gifts on sale.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GiftSellingResponse(
    val categories: List<GiftCategory>,
    val gifts: List<GiftResponse>
)
