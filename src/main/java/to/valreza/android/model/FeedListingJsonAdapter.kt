/*
 * Converts FeedListing to and from a JSON object with the keys listing and listingStatus, passing
 * each value to a Moshi adapter built once in the constructor for its parameterized type. Reading
 * fills nullable locals while looping over the keys and builds the object only after both are set;
 * writing always emits both keys in a fixed order.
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
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@StabilityInferred(parameters = 0)
class FeedListingJsonAdapter(moshi: Moshi) : JsonAdapter<FeedListing>() {
  /**
   * The positions here are the indexes selectName returns in fromJson, so reordering these names
   * means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listing", "listingStatus")

  private val listingOfFeedItemUiAdapter: JsonAdapter<Listing<FeedItemUi>> =
      moshi.adapter(Types.newParameterizedType(Listing::class.java, FeedItemUi::class.java),
      emptySet(), "listing")

  private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
      moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
      emptySet(), "listingStatus")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FeedListing").append(')')
  }

  override fun fromJson(reader: JsonReader): FeedListing {
    var listing: Listing<FeedItemUi>? = null
    var listingStatus: LiveData<ListingStatus>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options and consumes nothing, which is why that
      // branch skips the name before the value.
      when (reader.selectName(options)) {
        // A JSON null for a present key fails at once, while an absent key is caught after the
        // loop; a repeated key overwrites the earlier value.
        0 -> listing = listingOfFeedItemUiAdapter.fromJson(reader) ?: throw unexpectedNull("listing",
            "listing", reader)
        1 -> listingStatus = liveDataOfListingStatusAdapter.fromJson(reader) ?:
            throw unexpectedNull("listingStatus", "listingStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedListing(
        listing = listing ?: throw missingProperty("listing", "listing", reader),
        listingStatus = listingStatus ?: throw missingProperty("listingStatus", "listingStatus",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedListing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing")
    listingOfFeedItemUiAdapter.toJson(writer, value_.listing)
    writer.name("listingStatus")
    liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
    writer.endObject()
  }
}
