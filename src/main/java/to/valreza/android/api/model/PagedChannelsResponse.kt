/*
 * Holds a list of channels, a map from string keys to Profile, and a next value, all declared
 * non-null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.Profile

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PagedChannelsResponse(
    val channels: List<ChannelResponse>,
    val users: Map<String, Profile>,
    val next: NextChannelPage
)
