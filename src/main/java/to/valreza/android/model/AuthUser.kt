/*
 * Carries user data that overrides User's properties and adds account fields; Moshi generates its
 * JSON adapter and Parcelize its Parcelable code, and fields defaulting to null may be absent from
 * JSON.
 */
package to.valreza.android.model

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
) : User(), Parcelable {
    /**
     * Exact, case-sensitive match, so a null or lowercase country gives false.
     */
    fun isCountryKr(): Boolean {
        return (country == "KR")
    }
}
