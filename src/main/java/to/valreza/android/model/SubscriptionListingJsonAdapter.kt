/*
 * Converts SubscriptionListing to and from a JSON object keyed by listing and listingStatus. Each
 * value is handed to a Moshi adapter built once in the constructor for the parameterized types
 * Listing<SubscriptionListItem> and LiveData<ListingStatus>. Reading fills two nullable locals in
 * any key order and builds the object only if both keys were seen. Writing always emits both keys
 * in fixed order.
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

class SubscriptionListingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionListing>() {
  /**
   * selectName returns the position in this list: 0 for listing and 1 for listingStatus, so the
   * when branches below must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listing",
      "listingStatus")

  private val listingOfSubscriptionListItemAdapter: JsonAdapter<Listing<SubscriptionListItem>> =
      moshi.adapter(Types.newParameterizedType(Listing::class.java, SubscriptionListItem::class.java),
      emptySet(), "listing")

  private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
      moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
      emptySet(), "listingStatus")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionListing").append(')')
  }

  override fun fromJson(reader: JsonReader): SubscriptionListing {
    reader.beginObject()
    var listing: Listing<SubscriptionListItem>? = null
    var listingStatus: LiveData<ListingStatus>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. A key that never appears is caught later by
        // missingProperty. A repeated key keeps its last value.
        0 -> listing = listingOfSubscriptionListItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listing", "listing", reader)
        1 -> listingStatus = liveDataOfListingStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listingStatus", "listingStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are consumed along with their values, so extra fields in the input
          // do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionListing(
        listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
        listingStatus = listingStatus ?: throw Util.missingProperty("listingStatus",
            "listingStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionListing?) {
    // A null top-level value is rejected here; wrapping this adapter with nullSafe is what lets
    // null be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing")
    listingOfSubscriptionListItemAdapter.toJson(writer, value_.listing)
    writer.name("listingStatus")
    liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
    writer.endObject()
  }
}
