/*
 * Reply body holding the user profile returned after registering social media.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.MyProfile

@JsonClass(generateAdapter = true)
data class RegisterSocialMediaResponse(val user: MyProfile)
