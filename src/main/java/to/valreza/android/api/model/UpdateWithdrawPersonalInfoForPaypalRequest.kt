/*
 * Request body with bank fields, PayPal details and an ID card upload item. In JSON, name is sent
 * under the key accountName and paypalId under account.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.WithdrawUploadItem

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateWithdrawPersonalInfoForPaypalRequest(
    val bank: String,
    val bankType: String,
    @Json(name = "accountName") val name: String,
    @Json(name = "account") val paypalId: String,
    val idCardMedia: WithdrawUploadItem
)
