/*
 * Carries user data that overrides User's properties and adds account fields; Moshi generates its
 * JSON adapter and Parcelize its Parcelable code, and fields defaulting to null may be absent from
 * JSON.
 */
package to.valreza.android.model

import android.content.Context
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AuthUser(
    override val uid: String,
    override val userType: String,
    override val username: String,
    override val name: String,
    override val displayName: String,
    override val profileUrl: String?,
    override val description: String,
    override val isDefaultProfile: Boolean,
    override val locale: String?,
    val email: String?,
    val signUpStatus: String,
    val agencyCode: String? = null,
    val country: String? = null,
    val utmMedium: String? = null,
    val kycVerified: Boolean? = null,
    val sensualContentsAllowed: Boolean? = null,
    val greetings: String? = null,
    val activeIcon: Boolean = false,
    val verifiedIconUrl: String? = null,
    val currentIcon: String? = null,
    val currentIconUrl: String? = null,
    val isOfficialNotice: Boolean = false,
    val subscriberCount: Int? = null,
    val followersCount: Int = 0,
    val followingCount: Int = 0,
) : User(), Parcelable {
    /**
     * Null (no membership subscribers reported) counts as 0.
     */
    fun getSubscribersCount(): Int = subscriberCount ?: 0

    /**
     * Exact, case-sensitive match, so a null or lowercase country gives false.
     */
    fun isCountryKr(): Boolean {
        return (country == "KR")
    }

    companion object {
        /** The greetings as shown on the profile: trimmed, empty when none are set. */
        fun getPoliteGreetings(context: Context, greetings: String?): String =
            greetings?.trim().orEmpty()

        /** Key that keeps one profile-share flow per username from being prepared twice. */
        fun duplicationKeyForProfileShare(username: String): String = "profileShare_$username"
    }
}
