/*
 * Describes a charge item from the API, with a required id, deposit, name and storeId and an
 * optional badge type and extra details.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

/**
 * Reading fails if a required field is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ChargeItemResponse(
    val id: String,
    val deposit: Int,
    val name: String,
    val storeId: String,
    val badgeType: String? = null,
    val extra: ChargeItemExtraResponse? = null
)
