/*
 * Holds checkout fields as strings plus pgTxData typed as RawJson, and event is optional with a
 * null default.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.utils.RawJson

@JsonClass(generateAdapter = true)
data class IAPCheckoutRequest(
    val amount: String,
    val currency: String,
    val pgId: String,
    val pgToken: String,
    val pgPdId: String,
    val pgTxId: String,
    val pgTxData: RawJson,
    val event: String? = null,
)
