/*
 * Moshi model for a detailed block state: the nested block record, optional "code" text and
 * required "desc" text.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountBlockStateDetailedResponse(
    val block: AccountBlockStateResponse,
    @Json(name = "code") val codeDesc: String? = null,
    @Json(name = "desc") val reasonDesc: String
)
