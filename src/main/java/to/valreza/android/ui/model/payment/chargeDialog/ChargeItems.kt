/*
 * Bundles the charge item list and the dialog banners into one model, built from the fetch
 * response.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.ChargeItemResponse
import to.valreza.android.api.model.FetchChargeItemsResponse

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ChargeItems(
    val items: List<ChargeItemResponse>,
    val banners: ChargeDialogBanners,
) {
    companion object {
        /**
         * Passes the response's items list through as is and converts its banners with
         * ChargeDialogBanners.from, so the banner mapping rules live there.
         */
        fun from(res: FetchChargeItemsResponse): ChargeItems {
            return ChargeItems(
                items = res.items,
                banners = ChargeDialogBanners.from(res.banners)
            )
        }
    }
}
