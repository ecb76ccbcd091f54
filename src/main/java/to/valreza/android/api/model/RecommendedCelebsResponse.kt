/*
 * Holds one recommended user profile decoded from JSON by a Moshi adapter; it is plain data with
 * no behaviour.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on JSON missing any non-null field without a default, while absent
 * defaulted fields get their defaults.
 */
@JsonClass(generateAdapter = true)
data class RecommendedCelebsResponse(
    val uid: String,
    val userType: String,
    val username: String,
    val name: String,
    val displayName: String,
    val profileUrl: String?,
    val description: String,
    val isDefaultProfile: Boolean,
    val followCnt: Int?,
    val locale: String? = null,
    val deleted: Boolean = false,
    val isSexualCeleb: Boolean,
    @Json(name = "isBirthDayToday")
    val isBirthdayToday: Boolean? = null,
    @Json(name = "profileImageDecoration")
    val profileImageDecoration: ProfileImageDecorationResponse? = null,
)
