/*
 * Builds one chat channel model from either a network response or a stored database row, so
 * callers see the same shape whichever source it came from. Both factories prefer misaToUid over
 * otherUid as the counterpart, set isMisaTo whenever misaToUid is present, and parse the raw
 * last-item JSON into ChannelLastItem. Only the database path carries pin state: a channel built
 * from a response keeps isPinned false and pinnedTime null.
 */
package to.valreza.android.ui.model.channel

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.api.model.ChannelResponse
import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.model.ChannelLastItem
import to.valreza.android.model.LastSeenItem
import to.valreza.android.utils.JsonUtils

/**
 * With Moshi's generated adapter, isChatBot, isPinned and pinnedTime take their Kotlin defaults
 * when the JSON omits them.
 */
@JsonClass(generateAdapter = true)
data class Channel(
    val cid: String,
    val type: String,
    val myUid: String,
    val otherUid: String?,
    val uids: List<String>,
    val createdOn: Instant,
    val hasUnreadItem: Boolean,
    val lastItem: ChannelLastItem?,
    val lastSeenItem: LastSeenItem?,
    val lastSeenItemCreatedOn: Instant?,
    val isBookmarked: Boolean,
    val isHidden: Boolean,
    val isMuted: Boolean,
    val isOfficial: Boolean,
    val isOpen: Boolean,
    val isPrimary: Boolean,
    val modifiedOn: Instant,
    val realModifiedOn: Instant,
    val isChatBot: Boolean? = null,
    val isMisaTo: Boolean,
    val isScreened: Boolean,
    val isPinned: Boolean = false,
    val pinnedTime: Instant? = null
) {

    /**
     * Recomputed on every read. For uids ["a","b","c"] with myUid "a" it gives ["b","c"]. Every
     * copy of myUid is dropped, and if myUid is absent the full list comes back.
     */
    val otherUids: List<String>
        get() = uids.filter { it != myUid }

    companion object {
        /**
         * The response carries no screening flag, so the caller passes it, and null becomes false.
         * The pin fields fall back to their defaults.
         */
        fun from(channel: ChannelResponse, isScreened: Boolean? = null): Channel = Channel(
            cid = channel.cid,
            type = channel.type,
            myUid = channel.myUid,
            otherUid = channel.misaToUid ?: channel.otherUid,
            uids = channel.uids,
            createdOn = channel.createdOn,
            hasUnreadItem = channel.hasUnreadItem,
            lastItem = channel.lastItemJson?.let {
                // Parsing runs only when lastItemJson is non-null. Otherwise lastItem is null.
                JsonUtils.fromJson2(it.rawData, ChannelLastItem::class.java)
            },
            lastSeenItem = channel.lastSeenItem,
            lastSeenItemCreatedOn = channel.lastSeenItemCreatedOn,
            isBookmarked = channel.isBookmarked,
            isHidden = channel.isHidden,
            isMuted = channel.isMuted,
            isOfficial = channel.isOfficial,
            isOpen = channel.isOpen,
            isPrimary = channel.isPrimary,
            modifiedOn = channel.modifiedOn,
            realModifiedOn = channel.realModifiedOn,
            isChatBot = channel.isChatBot,
            isMisaTo = channel.misaToUid != null,
            isScreened = isScreened ?: false
        )

        /**
         * Primary, screened and pinned come from the entity's fields, and a null screening
         * value becomes false.
         */
        fun from(channel: ChannelEntity): Channel = Channel(
            cid = channel.cid,
            type = channel.type,
            myUid = channel.myUid,
            otherUid = channel.misaToUid ?: channel.otherUid,
            uids = channel.uids,
            createdOn = channel.createdOn,
            hasUnreadItem = channel.hasUnreadItem,
            lastItem = channel.lastItemJson?.let {
                // This is the same parse as the response path, so equal raw data gives equal
                // lastItem from either source.
                JsonUtils.fromJson2(it.rawData, ChannelLastItem::class.java)
            },
            lastSeenItem = channel.lastSeenItem,
            lastSeenItemCreatedOn = channel.lastSeenItemCreatedOn,
            isBookmarked = channel.isBookmarked,
            isHidden = channel.isHidden,
            isMuted = channel.isMuted,
            isOfficial = channel.isOfficial,
            isOpen = channel.isOpen,
            isPrimary = channel.isPrimary,
            modifiedOn = channel.modifiedOn,
            realModifiedOn = channel.realModifiedOn,
            isChatBot = channel.isChatBot,
            isMisaTo = channel.misaToUid != null,
            isScreened = channel.isScreened ?: false,
            isPinned = channel.isPinned,
            pinnedTime = channel.pinnedTime
        )
    }
}
