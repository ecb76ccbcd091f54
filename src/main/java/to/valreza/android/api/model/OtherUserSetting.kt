/*
 * Holds a single flag stored in JSON as isAllowedMsgFromNotFollowingCeleb, mapped through a
 * generated Moshi adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OtherUserSetting(
    @Json(name = "isAllowedMsgFromNotFollowingCeleb")
    val isUnfolloweeMessageAllowed: Boolean
)
