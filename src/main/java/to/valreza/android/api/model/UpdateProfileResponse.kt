/*
 * Wraps a required, non-null MyProfile that is read from and written to the JSON key user.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.MyProfile

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateProfileResponse(
    val user: MyProfile,
)
