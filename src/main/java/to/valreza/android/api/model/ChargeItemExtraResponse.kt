/*
 * Holds optional extra details for a charge item read from JSON; each field is null when its key
 * is absent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeItemExtraResponse(
    val showInVc: Boolean? = null,
    val freeHearts: Int? = null,
    val event: String? = null
)
