/*
 * Holds follower and VIP counts, both required, plus follower identifiers that fall back to an
 * empty list.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchNoticeChannelInfoResponse(
    val followerCount: Int,
    val vipCount: Int,
    val followers: List<String> = emptyList()
)
