/*
 * Immutable holder with two required strings and eight optional ones that default to null;
 * WithdrawPersonalInfoResponseJsonAdapter depends on this parameter order for its bit mask.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WithdrawPersonalInfoResponse(
    val userKey: String,
    val bankType: String,
    val accountName: String? = null,
    val accountNameInEn: String? = null,
    val email: String? = null,
    val homeAddress: String? = null,
    val bank: String? = null,
    val bankCountry: String? = null,
    val account: String? = null,
    val phoneNumber: String? = null,
)
