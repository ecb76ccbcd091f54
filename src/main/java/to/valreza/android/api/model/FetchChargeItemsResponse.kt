/*
 * Carries the required list of charge items together with a required ChargeDialogBannersResponse
 * block.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchChargeItemsResponse(
    val items: List<ChargeItemResponse>,
    val banners: ChargeDialogBannersResponse
)
