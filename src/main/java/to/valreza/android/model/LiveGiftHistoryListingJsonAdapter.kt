/*
 * Reads and writes LiveGiftHistoryListing as a JSON object with "listing" and "listingStatus"
 * keys, passing each value to a Moshi adapter that is built once from the constructor's Moshi
 * instance. fromJson keeps both values in nullable locals while it scans the keys in any order and
 * skips unknown ones. It builds the object only after the closing brace, so both keys must be
 * present and non-null. toJson writes the two keys in a fixed order and rejects a null value.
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
class LiveGiftHistoryListingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveGiftHistoryListing>() {
  /**
   * The key order here sets the indexes that selectName returns: 0 for "listing", 1 for
   * "listingStatus" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listing", "listingStatus")

  private val listingOfLiveGiftHistoryItemAdapter: JsonAdapter<Listing<LiveGiftHistoryItem>> =
      moshi.adapter(Types.newParameterizedType(Listing::class.java,
      LiveGiftHistoryItem::class.java), emptySet(), "listing")

  private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
      moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
      emptySet(), "listingStatus")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LiveGiftHistoryListing").append(')') }

  override fun fromJson(reader: JsonReader): LiveGiftHistoryListing {
    var listing: Listing<LiveGiftHistoryItem>? = null
    var listingStatus: LiveData<ListingStatus>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, which keeps it apart from an absent key; an absent key is
        // caught after the loop instead.
        0 -> listing = listingOfLiveGiftHistoryItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listing", "listing", reader)
        1 -> listingStatus = liveDataOfListingStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("listingStatus", "listingStatus", reader)
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value overwrites the earlier one, so the last one wins.
    return LiveGiftHistoryListing(
        listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
        listingStatus = listingStatus ?: throw Util.missingProperty("listingStatus",
          "listingStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveGiftHistoryListing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing")
    listingOfLiveGiftHistoryItemAdapter.toJson(writer, value_.listing)
    writer.name("listingStatus")
    liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
    writer.endObject()
  }
}
