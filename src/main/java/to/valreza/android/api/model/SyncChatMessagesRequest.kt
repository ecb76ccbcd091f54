/*
 * Holds a list of ChannelFetch entries and an Int limit, which Moshi reads and writes through its
 * own adapter class.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.ChannelFetch

@JsonClass(generateAdapter = true)
data class SyncChatMessagesRequest(
    val fetchList: List<ChannelFetch>,
    val limit: Int,
)
