/*
 * Converts a PurchasedProductListing to and from a JSON object with the keys listing and
 * listingStatus. Each value is handed to a Moshi adapter that is resolved once in the constructor
 * for its parameterized type. Reading collects both fields into nullable locals while walking the
 * object and builds the result only after the closing brace, so key order does not matter. Writing
 * emits both keys in a fixed order and rejects a null value.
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

@StabilityInferred(parameters = 0)
class PurchasedProductListingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchasedProductListing>() {
  /**
   * The position in this list is what selectName returns: 0 for listing, 1 for listingStatus and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listing",
      "listingStatus")

  /**
   * The parameterized Type makes Moshi look up an adapter for Listing<PurchasedProductListItem>
   * rather than a raw Listing.
   */
  private val listingOfPurchasedProductListItemAdapter: JsonAdapter<Listing<PurchasedProductListItem>>
      =
      moshi.adapter(Types.newParameterizedType(Listing::class.java, PurchasedProductListItem::class.java),
      emptySet(), "listing")

  private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
      moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
      emptySet(), "listingStatus")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PurchasedProductListing").append(')') }

  override fun fromJson(reader: JsonReader): PurchasedProductListing {
    var listing: Listing<PurchasedProductListItem>? = null
    var listingStatus: LiveData<ListingStatus>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, unlike an absent key, which is only caught
          // after the loop.
          listing = listingOfPurchasedProductListItemAdapter.fromJson(reader) ?: throw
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
    // A key that never appeared leaves its local null, which throws here; if a key repeats, the
    // last value read wins.
    return PurchasedProductListing(
        listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
        listingStatus = listingStatus ?: throw Util.missingProperty("listingStatus", "listingStatus",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PurchasedProductListing?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing")
    listingOfPurchasedProductListItemAdapter.toJson(writer, value.listing)
    writer.name("listingStatus")
    liveDataOfListingStatusAdapter.toJson(writer, value.listingStatus)
    writer.endObject()
  }
}
