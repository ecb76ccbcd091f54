package to.valreza.android.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.api.model.ChannelResponse
import to.valreza.android.model.LastSeenItem
import to.valreza.android.utils.RawJson

/**
 * Room keys each row on both cid and myUid, so the same channel can be stored once for each
 * signed-in user. The index on isPinned supports lookups by pin state. Moshi generates a JSON
 * adapter for the class.
 */
@JsonClass(generateAdapter = true)
@Entity(
    tableName = "channels",
    primaryKeys = ["cid", "myUid"],
    indices = [
        Index("isPinned")
    ]
)
data class ChannelEntity(
    val cid: String,

    val type: String,

    val myUid: String,

    val otherUid: String?,

    val uids: List<String>,

    val createdOn: Instant,

    val hasUnreadItem: Boolean,

    // Stored in the column named `lastItem` rather than after the property name.
    @ColumnInfo(name="lastItem")
    val lastItemJson: RawJson?,

    val lastItemCreatedOn: Instant?,

    val lastItemFromUid: String?,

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

    val misaToUid: String? = null,

    val hasPendingPurchaseConfirm: Boolean? = null,

    val isScreened: Boolean? = false,

    val isPinned: Boolean = false,

    val pinnedTime: Instant? = null
) {

    /**
     * Drops every entry equal to myUid and keeps the order of the rest, so uids [a, b, c] with
     * myUid b gives [a, c]. The list is rebuilt on every read.
     */
    val otherUids: List<String>
        get() = uids.filter { it != myUid }

    companion object {
        /**
         * A null isScreened is stored as false. isPinned and pinnedTime always take their defaults
         * here, false and null.
         */
        fun fromResponse(channel: ChannelResponse, isScreened: Boolean? = null): ChannelEntity = channel.run {
            // The arguments before isScreened are positional, so they must follow the
            // constructor's parameter order. If the order drifts, a value of a matching type lands
            // in the wrong column with no compile error.
            ChannelEntity(cid, type, myUid, otherUid, uids, createdOn, hasUnreadItem,
                lastItemJson, lastItemCreatedOn, lastItemFromUid, lastSeenItem, lastSeenItemCreatedOn,
                isBookmarked, isHidden, isMuted, isOfficial, isOpen, isPrimary, modifiedOn, realModifiedOn, isChatBot,
                misaToUid, hasPendingPurchaseConfirm,
                isScreened = isScreened ?: false
            )
        }
    }
}
