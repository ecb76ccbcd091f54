/*
 * Stores one row per channel id in the Room table channel_fetch_info, tracking how far fetching
 * has progressed. The secondary constructor builds a row from the parsed server model.
 */
package to.valreza.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

@Entity(tableName = "channel_fetch_info")
data class ChannelFetchInfo(
    @PrimaryKey val cid: String,
    val lastFetchedOn: Instant?,
    /**
     * Created time of the latest item we've fetched.
     */
    val recentItemCreatedOn: Instant?,
    /**
     * Updated time of the latest item we've fetched.
     */
    val recentUpdatedOn: Instant?,
    /**
     * Cursor of the oldest item we've fetched within same timestamps.
     */
    val oldItemCursor: String?,
) {
    /**
     * Copies only the five shared fields, so the model's hasMoreUpdated flag is never stored in
     * the table.
     */
    constructor(json: ChannelFetchInfoJson) : this(
        json.cid,
        json.lastFetchedOn,
        json.recentItemCreatedOn,
        json.recentUpdatedOn,
        json.oldItemCursor
    )
}
