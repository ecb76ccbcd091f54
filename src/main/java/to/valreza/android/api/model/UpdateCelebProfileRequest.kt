/*
 * Carries profile update fields, where every field except profileOp and backgroundOp defaults to
 * null. The birthday property is read and written under the JSON key birthDay.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCelebProfileRequest(
    val name: String? = null,
    val username: String? = null,
    val gender: String? = null,
    val description: String? = null,
    @Json(name = "birthDay") val birthday: String? = null,
    val profileOp: ProfileImageOp,
    val backgroundOp: ProfileImageOp,
    val locale: String? = null,
    val isSexualCeleb: Boolean? = null,
    val birthdayAsPublic: Boolean? = null,
) {
}
