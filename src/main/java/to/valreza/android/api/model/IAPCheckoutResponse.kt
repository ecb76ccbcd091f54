/*
 * Holds a checkout reply of status text plus raw JSON payment data.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.utils.RawJson

@JsonClass(generateAdapter = true)
data class IAPCheckoutResponse(val status: String, val payment: RawJson)
