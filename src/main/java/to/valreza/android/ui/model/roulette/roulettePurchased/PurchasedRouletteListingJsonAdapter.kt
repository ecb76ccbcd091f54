/*
 * Converts PurchasedRouletteListing to and from a JSON object by handing each of its two fields to
 * a Moshi adapter for that field's parameterized type. Reading walks the object key by key and
 * matches names against a fixed option list. It collects values in local holders and builds the
 * result only once both are present. Writing emits the two keys in a fixed order. Both
 * sub-adapters are looked up once in the constructor, so Moshi must already be able to supply
 * adapters for these Listing and LiveData types.
 */
package to.valreza.android.ui.model.roulette.roulettePurchased

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.data.model.roulette.PurchasedRouletteListItem
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

class PurchasedRouletteListingJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasedRouletteListing>() {
    /**
     * selectName returns the index in this list (listing = 0, listingStatus = 1), and the branches
     * in fromJson depend on that order. Reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing", "listingStatus")

    /**
     * The trailing field name is used only to label this field in Moshi's error messages.
     */
    private val listingOfPurchasedRouletteListItemAdapter: JsonAdapter<Listing<PurchasedRouletteListItem>> = moshi.adapter(
        Types.newParameterizedType(Listing::class.java, PurchasedRouletteListItem::class.java),
        emptySet(),
        "listing",
    )

    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> = moshi.adapter(
        Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
        emptySet(),
        "listingStatus",
    )

    override fun fromJson(reader: JsonReader): PurchasedRouletteListing {
        var listingValue: Listing<PurchasedRouletteListItem>? = null
        var listingStatusValue: LiveData<ListingStatus>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra JSON fields are
                    // ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    listingValue = listingOfPurchasedRouletteListItemAdapter.fromJson(reader)
                    // An explicit JSON null fails at once. If a key repeats, the later value
                    // overwrites the earlier one.
                    if (listingValue == null) {
                        throw Util.unexpectedNull("listing", "listing", reader)
                    }
                }

                1 -> {
                    listingStatusValue = liveDataOfListingStatusAdapter.fromJson(reader)
                    if (listingStatusValue == null) {
                        throw Util.unexpectedNull(
                            "listingStatus",
                            "listingStatus",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()

        // Missing keys can only be detected after the whole object has been read, so this check
        // follows endObject.
        listingValue ?: throw Util.missingProperty("listing", "listing", reader)
        listingStatusValue ?: throw Util.missingProperty(
            "listingStatus",
            "listingStatus",
            reader
        )

        return PurchasedRouletteListing(listingValue, listingStatusValue)
    }

    override fun toJson(writer: JsonWriter, value_: PurchasedRouletteListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output keys follow the options order, but fromJson matches by name, so readers do not
        // depend on key order.
        writer.beginObject()
        writer.name("listing")
        listingOfPurchasedRouletteListItemAdapter.toJson(writer, value_.listing)
        writer.name("listingStatus")
        liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
        writer.endObject()
    }

    /**
     * The capacity of 46 only presizes the builder. The result is a fixed label naming the
     * adapter's target type.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PurchasedRouletteListing")
        append(')')
    }
}
