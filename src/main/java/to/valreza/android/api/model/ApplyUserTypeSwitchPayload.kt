/*
 * Holds what a user submits to switch user type (identity fields, an optional agency code and
 * certification image, and the asSexualCeleb flag) as a Parcelable value that Moshi can serialize,
 * and maps it onto an ApplyUserTypeSwitchRequest.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcelize
data class ApplyUserTypeSwitchPayload(
        val uid: String, //user uid
val username: String,   //user nickname
val birthDay: String,
        val name: String,   //user name
val gender: String,
        val agencyCode: String? = null,  //에이전시 코드
val certifyImage: CertifyImage? = null,
        val asSexualCeleb: Boolean
) : Parcelable {
    /**
     * Copies every field by position, in declaration order, with no field changed.
     */
    fun toApplyUserTypeSwitchRequest(): ApplyUserTypeSwitchRequest {
        return ApplyUserTypeSwitchRequest(this.uid, this.username, this.birthDay, this.name, this.gender, agencyCode, certifyImage, asSexualCeleb)
    }
}
