/*
 * Reads and writes RouletteHistoryListing as a JSON object with the keys listing and
 * listingStatus. Each value goes through a nested adapter that the given Moshi supplies for
 * Listing<RouletteHistoryItem> or LiveData<ListingStatus>. Both nested adapters are looked up
 * once, at construction. fromJson accepts the keys in any order and skips unknown ones, but fails
 * if either value is null or absent, while toJson always writes both keys in a fixed order.
 */
package to.valreza.android.ui.model.roulette.history

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

class RouletteHistoryListingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RouletteHistoryListing>() {
    /**
     * This is the name table for selectName, where index 0 is listing and 1 is listingStatus, and
     * the when branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("listing", "listingStatus")
    /**
     * The last argument is the field name Moshi uses in its error messages.
     */
    private val listingOfRouletteHistoryItemAdapter: JsonAdapter<Listing<RouletteHistoryItem>> =
        moshi.adapter<Listing<RouletteHistoryItem>>(Types.newParameterizedType(
            Listing::class.java, RouletteHistoryItem::class.java), emptySet(), "listing")
    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
        moshi.adapter<LiveData<ListingStatus>>(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java), emptySet(), "listingStatus")

    /**
     * The 44 only presizes the builder, and the result is always
     * GeneratedJsonAdapter(RouletteHistoryListing).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RouletteHistoryListing").append(')')
    }

    override fun fromJson(reader: JsonReader): RouletteHistoryListing {
        var listing: Listing<RouletteHistoryItem>? = null
        var listingStatus: LiveData<ListingStatus>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched key in options, or -1 without consuming
            // the name, which is why the -1 branch calls skipName.
            when (reader.selectName(options)) {
                // A JSON null value throws unexpectedNull here instead of leaving the field unset.
                0 -> listing = listingOfRouletteHistoryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listing", "listing", reader)
                1 -> listingStatus = liveDataOfListingStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingStatus", "listingStatus", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its var null and throws missingProperty, while a repeated key
        // keeps the last value read.
        return RouletteHistoryListing(listing ?: throw Util.missingProperty("listing", "listing", reader), listingStatus ?: throw Util.missingProperty("listingStatus", "listingStatus", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RouletteHistoryListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written listing first, then listingStatus, each through the same nested adapter
        // that fromJson uses.
        writer.beginObject()
        writer.name("listing")
        listingOfRouletteHistoryItemAdapter.toJson(writer, value_.listing)
        writer.name("listingStatus")
        liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
        writer.endObject()
    }
}
