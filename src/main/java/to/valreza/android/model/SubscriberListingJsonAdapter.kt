/*
 * Converts SubscriberListing to and from a two-property JSON object. Moshi resolves adapters for
 * the full generic types Listing<SubscriberListItem> and LiveData<ListingStatus>, and each
 * property goes to its own adapter. Both properties are required: a JSON null throws as soon as it
 * is read, and an absent one throws once the object ends. Unknown names are skipped, and writing
 * emits both names in the same order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@StabilityInferred(parameters = 0)
class SubscriberListingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriberListing>() {
    /**
     * Index 0 is listing and 1 is listingStatus, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing",
        "listingStatus")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi looks up an adapter for the
     * whole generic type rather than the raw class.
     */
    private val listingOfSubscriberListItemAdapter: JsonAdapter<Listing<SubscriberListItem>> =
        moshi.adapter(Types.newParameterizedType(Listing::class.java, SubscriberListItem::class.java),
        emptySet(), "listing")

    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
        moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
        emptySet(), "listingStatus")

    /**
     * Capacity 39 matches the built text: 21 characters for the prefix, 17 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SubscriberListing").append(')')
    }

    /**
     * With no optional properties there is no mask or reflective constructor, and the primary
     * constructor is always used.
     */
    override fun fromJson(reader: JsonReader): SubscriberListing {
        var listing: Listing<SubscriberListItem>? = null
        var listingStatus: LiveData<ListingStatus>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    listing = listingOfSubscriberListItemAdapter.fromJson(reader)
                    if (listing == null) {
                        throw unexpectedNull("listing", "listing", reader)
                    }
                }
                1 -> {
                    listingStatus = liveDataOfListingStatusAdapter.fromJson(reader)
                    if (listingStatus == null) {
                        throw unexpectedNull("listingStatus", "listingStatus", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Throws if either property never appeared in the object.
        return SubscriberListing(
            listing = listing ?: throw missingProperty("listing", "listing", reader),
            listingStatus = listingStatus ?: throw missingProperty("listingStatus", "listingStatus",
                reader)
        )
    }

    /**
     * A null value throws; otherwise both properties go through the same adapters used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: SubscriberListing?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("listing")
        listingOfSubscriberListItemAdapter.toJson(writer, value.listing)
        writer.name("listingStatus")
        liveDataOfListingStatusAdapter.toJson(writer, value.listingStatus)
        writer.endObject()
    }
}
