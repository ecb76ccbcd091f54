/*
 * Names the user to subscribe to and, optionally, the plan. It is Parcelable for passing between
 * Android components and uses the JSON keys celebUid and membershipId.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubscriptionCheckoutTarget(
    @Json(name = "celebUid")
    val targetUid: String,
    @Json(name = "membershipId")
    val membershipPlanId: String? = null
) : Parcelable
