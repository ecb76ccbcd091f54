/*
 * Holds a channel's fetch progress as parsed from JSON, and ChannelFetchInfo builds its stored row
 * from it.
 */
package to.valreza.android.model

import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Moshi generates the adapter at build time. When the JSON omits hasMoreUpdated, it falls back to
 * its default of false. The nullable timestamps accept null or absent values.
 */
@JsonClass(generateAdapter = true)
data class ChannelFetchInfoJson(
    /**
     * Id of the channel these details belong to.
     */
    @PrimaryKey val cid: String,

    /**
     * Timestamp of the last time a check was made for new updates.
     */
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

    /**
     * Has more updates since [recentUpdatedOn].
     */
    val hasMoreUpdated: Boolean = false
)
