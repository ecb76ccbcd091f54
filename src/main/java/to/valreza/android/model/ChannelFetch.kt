package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Channel Fetch metadata.
 */
@JsonClass(generateAdapter = true)
data class ChannelFetch(
    /**
     * Channel Id.
     */
    val cid: String,
    /**
     * Timestamp of created time of the last item the channel has.
     */
    val lastItemCreatedOn: Instant? = null,
    /**
     * Timestamp of last fetch for this feed.
     */
    val lastFetchedOn: Instant? = null,
    /**
     * Created time of the latest item we've fetched.
     */
    val recentItemCreatedOn: Instant? = null,
    /**
     * Updated time of the latest item we've fetched.
     */
    val recentUpdatedOn: Instant? = null,
    /**
     * Cursor of the oldest item we've fetched within same timestamps.
     */
    val oldItemCursor: String? = null
)
