/*
 * Converts BlockedListing to and from a JSON object whose keys, listing and listingStatus, are
 * both required and may not be null. Each field has its own adapter, which Moshi looks up at
 * construction from a parameterized type that includes the type argument. fromJson reads keys in
 * any order, skips unknown ones and checks that both keys are present after endObject. toJson
 * always writes listing first, then listingStatus.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

/**
 * Moshi JSON adapter for [BlockedListing].
 */
@StabilityInferred(parameters = 0)
class BlockedListingJsonAdapter(moshi: Moshi) : JsonAdapter<BlockedListing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("listing", "listingStatus")
    /**
     * newParameterizedType builds the full type Listing<BlockedListItem>. Looking up
     * Listing::class.java alone would drop BlockedListItem from the lookup.
     */
    private val listingOfBlockedListItemAdapter: JsonAdapter<Listing<BlockedListItem>> = moshi.adapter(Types.newParameterizedType(Listing::class.java, BlockedListItem::class.java), emptySet(), "listing")
    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> = moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java), emptySet(), "listingStatus")

    override fun toString(): String = "GeneratedJsonAdapter(${"BlockedListing"})"

    /**
     * An object holding only a listing key gets through the loop. It then fails the listingStatus
     * presence check after endObject.
     */
    override fun fromJson(reader: JsonReader): BlockedListing {
        var listing: Listing<BlockedListItem>? = null
        var listingStatus: LiveData<ListingStatus>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> listing = listingOfBlockedListItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("listing", "listing", reader)
                1 -> listingStatus = liveDataOfListingStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("listingStatus", "listingStatus", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val requiredListing = listing ?: throw Util.missingProperty("listing", "listing", reader)
        val requiredListingStatus = listingStatus ?: throw Util.missingProperty("listingStatus", "listingStatus", reader)

        return BlockedListing(
            listing = requiredListing,
            listingStatus = requiredListingStatus,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BlockedListing?) {
        // A null value is refused outright. Callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing")
        listingOfBlockedListItemAdapter.toJson(writer, value_.listing)
        writer.name("listingStatus")
        liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
        writer.endObject()
    }
}
