/*
 * Holds four boolean completion flags, each bound by @Json to a differently named JSON key, for
 * example isPostCreated to "post".
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuareLinStateResponse(

    @Json(name = "profile")
    val isProfileEditFinished: Boolean,

    @Json(name = "welcomeMessage")
    val isWelcomeMessageCreated: Boolean,

    @Json(name = "membershipPlan")
    val isMembershipPlanCreated: Boolean,

    @Json(name = "post")
    val isPostCreated: Boolean,
)
