/*
 * Carries a store checkout's product id, target uid and optional membership plan id; two JSON
 * names differ from the property names.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoreProductCheckoutTarget(
    @param:Json(name = "productId") val productId: String,
    @param:Json(name = "celebUid") val targetUid: String,
    @param:Json(name = "membershipId") val membershipPlanId: String? = null,
) : Parcelable
