/*
 * Holds a required page limit plus an except list and a next value, both of which may be null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PagedChannelsRequest(
    val except: List<String>?,
    val next: NextChannelPage?,
    val limit: Int
)
