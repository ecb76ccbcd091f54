/*
 * Converts StoreListing to and from a JSON object with the keys "listing" and "listingStatus".
 * Each value goes to a Moshi adapter that is resolved once, at construction, for its parameterized
 * type. Reading accepts the keys in any order and builds the object only after the closing brace.
 * It fails if either value is null or absent. Writing always emits both keys in a fixed order.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import kotlin.collections.emptySet
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

class StoreListingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreListing>() {
    /**
     * Index order must match the selectName branches below: 0 is listing, 1 is listingStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing", "listingStatus")
    private val listingOfStoreListItemAdapter: JsonAdapter<Listing<StoreListItem>> =
        moshi.adapter(Types.newParameterizedType(Listing::class.java, StoreListItem::class.java), emptySet(), "listing")
    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
        moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java), emptySet(), "listingStatus")

    /**
     * Capacity 34 equals the length of the result, GeneratedJsonAdapter(StoreListing).
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("StoreListing").append(')').toString()

    override fun fromJson(reader: JsonReader): StoreListing {
        reader.beginObject()
        var listing: Listing<StoreListItem>? = null
        var listingStatus: LiveData<ListingStatus>? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, naming both the property and the JSON key.
                0 -> listing = this.listingOfStoreListItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listing", "listing", reader)
                1 -> listingStatus = this.liveDataOfListingStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listingStatus", "listingStatus", reader)
            }
        }
        reader.endObject()
        // Absence is checked only here, after every key has been read, so an object lacking either
        // key fails with missingProperty.
        return StoreListing(listing ?: throw Util.missingProperty("listing", "listing", reader), listingStatus ?: throw Util.missingProperty("listingStatus", "listingStatus", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: StoreListing?) {
        // Null values must go through a nullSafe wrapper rather than reach this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing")
        this.listingOfStoreListItemAdapter.toJson(writer, value_.listing)
        writer.name("listingStatus")
        this.liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
        writer.endObject()
    }
}
