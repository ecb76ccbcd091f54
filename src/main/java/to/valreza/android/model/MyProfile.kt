/*
 * Holds the signed-in user's own profile as decoded from JSON, extending the shared User fields
 * with private account details, linked social accounts, birthday flags, verification and content
 * settings, plus a country check used on the decoded value.
 */
package to.valreza.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.api.model.ProfileLink
import to.valreza.android.api.model.SnsAccountItem

/**
 * Moshi generates the adapter, and the Json annotations map differently spelled keys such as
 * birthDay and utm_medium. Parameters with defaults may be missing from the JSON, while non-null
 * ones without defaults, like isSexualCeleb or createdAt, must be present or decoding fails.
 */
@JsonClass(generateAdapter = true)
data class MyProfile(
    override val uid: String,
    override val userType: String,
    override val username: String,
    override val name: String,
    override val displayName: String,
    override val profileUrl: String,
    override val description: String,
    override val isDefaultProfile: Boolean,
    override val locale: String? = null,

    val isUsernameChanged: Boolean,
    val email: String?,
    val gender: String?,
    @Json(name = "birthDay") val birthday: String?,
    val links: List<ProfileLink>?,
    val agencyCode: String? = null,
    val country: String? = null,
    val isSexualCeleb: Boolean,
    @Json(name = "membershipPriceUpperLimit") val membershipPlanPriceUpperLimit: Double? = null,
    val sexualLevel: Int? = null,
    val createdAt: Instant,
    val hasBirthdayChanged: Boolean? = null,
    @Json(name = "birthdayAsPublic") val isBirthdayPublic: Boolean? = null,
    @Json(name = "isBirthDayToday") val isBirthdayToday: Boolean? = null,

    // SNS
    val accFbId: String?,
    val accFbName: String?,
    val accInstaUid: String?,
    val accInstaUsername: String?,
    val accYoutubeUid: String?,
    val accYoutubeChannelTitle: String?,
    val accTwitchUid: String?,
    val accTwitchName: String?,
    val accAftvUsername: String?,
    val accTwitterId: String? = null,
    val accSnsList: List<SnsAccountItem>? = null,

    @Json(name = "utm_medium") val utmMedium: String? = null,

    // KYC
    val kycVerified: Boolean? = null,

    val sensualContentsAllowed: Boolean? = null,
) : User() {
    // Exact, case-sensitive match, so a null country or "kr" gives false.
    fun isCountryKr() = country == "KR"
}
