/*
 * Reads and writes FollowerListing as a JSON object with the keys listing and
 * listingStatusLiveData. The constructor resolves one child adapter per property from the given
 * Moshi, and fromJson and toJson pass each property's value to its child adapter. Reading collects
 * values into nullable locals and builds the object only after the closing brace, so a missing or
 * null property fails the whole read.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

public class FollowerListingJsonAdapter(moshi: Moshi) : JsonAdapter<FollowerListing>() {
    /**
     * The key order fixes what selectName returns: 0 for listing, 1 for listingStatusLiveData, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing",
        "listingStatusLiveData")

    /**
     * The parameterized type keeps the FollowerListItem element type, so Moshi returns the adapter
     * for that exact generic type.
     */
    private val listingOfFollowerListItemAdapter: JsonAdapter<Listing<FollowerListItem>> =
        moshi.adapter(Types.newParameterizedType(Listing::class.java, FollowerListItem::class.java),
        emptySet(), "listing")

    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
        moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
        emptySet(), "listingStatusLiveData")

    /**
     * Capacity 37 is the exact result length: 21 characters of prefix, 15 of class name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FollowerListing").append(')')
    }

    public override fun fromJson(reader: JsonReader): FollowerListing {
        reader.beginObject()
        var listing: Listing<FollowerListItem>? = null
        var listingStatusLiveData: LiveData<ListingStatus>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here; if the key repeats, the later value
                    // replaces the earlier one.
                    listing = listingOfFollowerListItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("listing", "listing", reader)
                }
                1 -> {
                    listingStatusLiveData = liveDataOfListingStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("listingStatusLiveData", "listingStatusLiveData",
                                reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which becomes a missing-property error
        // rather than a default.
        return FollowerListing(
            listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
            listingStatusLiveData = listingStatusLiveData ?: throw
                    Util.missingProperty("listingStatusLiveData", "listingStatusLiveData", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FollowerListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order as the options, and both are always present.
        writer.beginObject()
        writer.name("listing")
        listingOfFollowerListItemAdapter.toJson(writer, value_.listing)
        writer.name("listingStatusLiveData")
        liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatusLiveData)
        writer.endObject()
    }
}
