/*
 * Converts a BucketItemListing to and from a JSON object with two keys, "listing" and
 * "listingStatus". Each value is passed to a Moshi adapter that the constructor looks up once for
 * its parameterized type. fromJson collects both values into locals while it walks the object, and
 * builds the result only after endObject. toJson writes the two keys in a fixed order.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@Suppress("ClassName")
public class BucketItemListingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BucketItemListing>() {
  /**
   * The order of these names sets the indexes that selectName returns: 0 is "listing" and 1 is
   * "listingStatus", which match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listing", "listingStatus")

  private val listingOfBucketItemAdapter: JsonAdapter<Listing<BucketItem>> =
      moshi.adapter(Types.newParameterizedType(Listing::class.java, BucketItem::class.java),
      emptySet(), "listing")

  private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
      moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
      emptySet(), "listingStatus")

  /**
   * The capacity 39 is the length of the built string: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BucketItemListing").append(')')
    }

  override fun fromJson(reader: JsonReader): BucketItemListing {
    var listing: Listing<BucketItem>? = null
    var listingStatus: LiveData<ListingStatus>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any other key, and that key and its value are skipped. A
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for this key throws at once instead of leaving the local null.
            listing = listingOfBucketItemAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("listing", "listing", reader)
        }
        1 -> {
            listingStatus = liveDataOfListingStatusAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("listingStatus", "listingStatus", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if either key never appeared in the object.
    return BucketItemListing(
        listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
        listingStatus = listingStatus ?: throw Util.missingProperty("listingStatus", "listingStatus",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BucketItemListing?) {
    if (value_ == null) {
      // Null values can only be written through a nullSafe() wrapper around this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing")
    listingOfBucketItemAdapter.toJson(writer, value_.listing)
    writer.name("listingStatus")
    liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
    writer.endObject()
  }
}
