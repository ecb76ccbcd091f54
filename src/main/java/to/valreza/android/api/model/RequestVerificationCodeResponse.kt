/*
 * Moshi-serializable value carrying one required, non-null phone string.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestVerificationCodeResponse(val phone: String)
