/*
 * Models the typed messages a live stream receives and gives each one a generated Moshi adapter,
 * all under one sealed parent so consumers can branch on them exhaustively. Most of the types only
 * carry stream state: watcher counts, stream info, gold totals, warnings and bans. Chat is the
 * only type that converts itself into a chat list entry, looking up profiles and gifts through
 * repositories that the caller supplies.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.repo.GiftRepository
import to.valreza.android.repo.ProfileRepository

sealed class LiveAblyMessage : ValrezaAblyMessage() {

    @JsonClass(generateAdapter = true)
    data class WatcherCount(
        val joined: Int,
        val observing: Int,
        val accumulated: Int
    ) : LiveAblyMessage()

    @JsonClass(generateAdapter = true)
    data class LiveStreamData(val livestream: LiveStreamInfoExtended) : LiveAblyMessage()

    @JsonClass(generateAdapter = true)
    data class GoldReceived(val totalGoldReceived: Int) : LiveAblyMessage()

    @JsonClass(generateAdapter = true)
    data class LiveWarning(
        val title: String? = null,
        val message: String
    ) : LiveAblyMessage()

    /**
     * The two lists give bans under two id kinds, and nothing here pairs an entry in one list with
     * an entry in the other.
     */
    @JsonClass(generateAdapter = true)
    data class BannedWatchers(
        val bannedUidList: List<String>,
        val bannedAgoraUidList: List<Int>
    ) : LiveAblyMessage()

    /**
     * The type string decides which fields matter, and data is read only for "gift" and
     * "subscribe".
     */
    @JsonClass(generateAdapter = true)
    data class Chat(
        val id: String,
        val type: String,
        val fromUid: String,
        val fromUser: Profile,
        val text: String,
        val timestamp: Long,
        val data: LiveAblyMessageChatData? = null,
        val isFromUserSubscribedStreamer: Boolean?
    ) : LiveAblyMessage() {

        /**
         * The sender comes from profileRepo rather than the embedded fromUser, and isOwner is
         * set only for "text". The timestamp is in epoch milliseconds, so 1500 becomes 1.5 seconds
         * after the epoch. An unknown type or incomplete gift or subscribe data throws
         * IllegalStateException to the caller.
         */
        fun toLiveChatListItem(
            profileRepo: ProfileRepository,
            giftRepo: GiftRepository,
            liveOwnerUid: String
        ): LiveChatListItem {
            return if (type == "text")
                LiveChatListItem.Chat(
                    id = id,
                    fromUid = fromUid,
                    profile = profileRepo.getLiveProfile(fromUid),
                    isOwner = liveOwnerUid == fromUid,
                    text = text,
                    createdAt = Instant.ofEpochMilli(timestamp)
                )
            else if (type == "gift" && data?.giftId != null && data.amount != null)
                // The null checks in the condition let giftId and amount pass as non-null here; a
                // gift lacking either falls through to the throw.
                LiveChatListItem.Gift(
                    id = id,
                    fromUid = fromUid,
                    profile = profileRepo.getLiveProfile(fromUid),
                    gift = giftRepo.fetchGiftLive(data.giftId),
                    text = text,
                    amount = data.amount,
                    createdAt = Instant.ofEpochMilli(timestamp)
                )
            else if (type == "entrance")
                LiveChatListItem.Entrance(
                    id = id,
                    fromUid = fromUid,
                    profile = profileRepo.getLiveProfile(fromUid),
                    createdAt = Instant.ofEpochMilli(timestamp),
                    text = text
                )
            else if (type == "follow")
                LiveChatListItem.Follow(
                    id = id,
                    fromUid = fromUid,
                    profile = profileRepo.getLiveProfile(fromUid),
                    createdAt = Instant.ofEpochMilli(timestamp),
                    text = text
                )
            else if (type == "subscribe" && data?.membership?.title != null)
                // A subscribe message without a membership title falls through to the throw
                // instead.
                LiveChatListItem.Subscribe(
                    id = id,
                    fromUid = fromUid,
                    profile = profileRepo.getLiveProfile(fromUid),
                    createdAt = Instant.ofEpochMilli(timestamp),
                    membershipPlanTitle = data.membership.title,
                    text = text
                )
            else
                throw IllegalStateException("invalid LiveAblyMessage.Chat, $this")
        }
    }
}
