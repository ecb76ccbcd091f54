package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * The data class for media.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Media(
    val type: String,
    val url: String,
    val width: Int,
    val height: Int,
    val thumbnailUrl: String,
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val createdAt: Instant?,
)
