/*
 * Converts between a JSON object with "listing" and "listingStatus" keys and a LiveViewerListing,
 * passing each value to an adapter that the supplied Moshi resolves for the parameterized type.
 * fromJson reads the keys in any order into local nullable slots and builds the object only after
 * the whole JSON object has been consumed. toJson writes both keys in a fixed order. Both
 * properties are required and non-null in either direction.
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

class LiveViewerListingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveViewerListing>() {
  /**
   * selectName returns the index of a matching key in this list (0 for "listing", 1 for
   * "listingStatus") or -1, so the order here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listing", "listingStatus")

  private val listingOfLiveViewerListItemAdapter: JsonAdapter<Listing<LiveViewerListItem>> =
      moshi.adapter(Types.newParameterizedType(Listing::class.java, LiveViewerListItem::class.java),
      emptySet(), "listing")

  private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
      moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
      emptySet(), "listingStatus")

  /**
   * The capacity 39 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
   * 17 of "LiveViewerListing" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LiveViewerListing").append(')') }

  override fun fromJson(reader: JsonReader): LiveViewerListing {
    reader.beginObject()
    var listing: Listing<LiveViewerListItem>? = null
    var listingStatus: LiveData<ListingStatus>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under a present key fails here at once, before the missing-key checks at the
        // end.
        0 -> listing = listingOfLiveViewerListItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("listing", "listing", reader)
        1 -> listingStatus = liveDataOfListingStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("listingStatus", "listingStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here, and a repeated key keeps only its last value.
    return LiveViewerListing(
        listing = listing ?: throw Util.missingProperty("listing", "listing",
            reader),
        listingStatus = listingStatus ?:
            throw Util.missingProperty("listingStatus", "listingStatus",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveViewerListing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing")
    listingOfLiveViewerListItemAdapter.toJson(writer, value_.listing)
    writer.name("listingStatus")
    liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
    writer.endObject()
  }
}
