/*
 * Holds four required integer audience counts for a notice channel, read from and written to JSON
 * through Moshi.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class NoticeChannelInfo(
    val followerCount: Int,
    val vipCount: Int,
    val subscriberCount: Int,
    val subscriberWillBeExpiredCount: Int
)
