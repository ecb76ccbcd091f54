/*
 * Builds channel names from ids with fixed prefixes; for example, liveChatChannelName("u1", "l9")
 * gives "live-chat:u1:l9".
 */
package to.valreza.android.ably

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object ChannelNames {
    fun liveChatChannelName(uid: String, liveId: String) = "live-chat:$uid:$liveId"

    fun liveDataChannelName(uid: String, liveId: String) = "live-data:$uid:$liveId"

    fun livePinnedChannelName(uid: String, liveId: String) = "live-pinned:$uid:$liveId"

    /**
     * Call channels use the call id itself as the name, with no prefix.
     */
    fun liveCallChannelName(cid: String) = cid

    fun userP2pChannelName(uid: String) = "user-p2p:$uid"

    fun publicAllUsersChannelName() = "public:all-users"

    fun connectedUserChannelName(uid: String) = "connected-user:$uid"
}
