/*
 * Holds a user id and follower count, read and written as JSON through Moshi.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Following(
    val uid: String,
    val followerCount: Int
)
