/*
 * Carries one optional JSON feature flag, left null when its key is absent.
 */
package to.valreza.android.api.model.user

import com.squareup.moshi.Json

data class AllowedFeaturesResponse(
    @Json(name = "group-message:subscriber-will-be-expired")
    val groupMessageSubscriberWillBeExpired: Boolean? = null
)
