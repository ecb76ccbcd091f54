/*
 * A user's public profile as the API returns it: ids and names, profile image URL, bio, locale,
 * the creator flags, and the optional birthday, AI-label and image-decoration fields. Its generated
 * adapter decodes it from JSON.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val uid: String,
    val userType: String,
    val username: String,
    val name: String,
    val displayName: String,
    val profileUrl: String? = null,
    val description: String,
    val isDefaultProfile: Boolean,
    val locale: String,
    val isSexualCeleb: Boolean,
    val sexualLevel: Int,
    val deleted: Boolean,
    @Json(name = "isBirthDayToday") val isBirthdayToday: Boolean? = null,
    @Json(name = "shouldAddAILabelOnProfile") val isAiLabelVisible: Boolean? = null,
    val profileImageDecoration: ProfileImageDecorationResponse? = null,
)
