/*
 * Holds the body of a shipping-invoice update: a source string that defaults to "mypage" when
 * omitted, and a required nested invoice.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateStoreProductShippingInvoiceRequest(
    val from: String = "mypage",
    val realProductShippingInvoice: UpdateStoreProductShippingInvoiceRequestInvoice
)
