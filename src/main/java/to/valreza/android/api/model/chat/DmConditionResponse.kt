/*
 * Holds DM permission and pricing flags; the JSON key allowDM maps to the property allowDm.
 */
package to.valreza.android.api.model.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DmConditionResponse(
    @Json(name = "allowDM") val allowDm: Boolean,
    val hasDmPrice: Boolean,
    val dmPrice: Int,
)
