/*
 * Holds one profile image media entry with an optional watermark, which defaults to null when not
 * given.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.ProfileImageMedia

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProfileImageMediaListItem(
    val media: ProfileImageMedia,
    val watermark: Watermark? = null
)
