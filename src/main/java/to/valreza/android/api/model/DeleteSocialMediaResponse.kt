/*
 * Holds one non-null MyProfile, read from and written to the "user" key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.MyProfile

@JsonClass(generateAdapter = true)
data class DeleteSocialMediaResponse(
    val user: MyProfile,
)
