/*
 * Request body with five required strings and three optional fields that default to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplyUserTypeSwitchRequest(
    val uid: String,
    val username: String,
    val birthDay: String,
    val name: String,
    val gender: String,
    val agencyCode: String? = null,
    val certifyImg: CertifyImage? = null,
    val asSexualCeleb: Boolean? = null
)
