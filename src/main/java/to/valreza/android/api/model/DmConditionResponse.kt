/*
 * Holds DM settings parsed from JSON, where the two timestamps may be absent and default to null.
 * It passes all six fields, in declaration order, to DmCondition.parseDmCondition.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.model.DmCondition

@JsonClass(generateAdapter = true)
data class DmConditionResponse(
    val allowDM: Boolean,
    val hasDmPrice: Boolean,
    val dmPrice: Int,
    val freeMsgCount: Int,
    val createdOn: Instant? = null,
    val modifiedOn: Instant? = null
) {
    fun toDmCondition(): DmCondition = DmCondition.parseDmCondition(
        allowDM,
        hasDmPrice,
        dmPrice,
        freeMsgCount,
        createdOn,
        modifiedOn
    )
}
