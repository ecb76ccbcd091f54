package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Represents an item in the blocked list.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class BlockedListItem(
    val uid: String,
    val displayName: String,
    val username: String,
    val profileUrl: String,
    val isCeleb: Boolean?
)
