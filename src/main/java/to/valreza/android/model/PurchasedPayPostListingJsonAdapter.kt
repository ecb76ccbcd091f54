/*
 * Converts PurchasedPayPostListing to and from a JSON object with the keys listing, listingStatus
 * and pinnedPostId, using adapters Moshi supplies for the parameterized Listing and LiveData types
 * and for String. fromJson reads the keys in any order, fails on a null or missing listing or
 * listingStatus, and records in a mask whether pinnedPostId appeared. When it did not, the object
 * is built through Kotlin's default-argument constructor, found by reflection once and cached, so
 * pinnedPostId takes its declared default of null. toJson writes all three keys in a fixed order.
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
import java.lang.reflect.Constructor
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

@StabilityInferred(parameters = 0)
class PurchasedPayPostListingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchasedPayPostListing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("listing", "listingStatus",
            "pinnedPostId")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * Listing<PurchasedPayPostListItem> rather than for a raw Listing.
     */
    private val listingOfPurchasedPayPostListItemAdapter:
            JsonAdapter<Listing<PurchasedPayPostListItem>> = moshi.adapter(Types.newParameterizedType(
            Listing::class.java, PurchasedPayPostListItem::class.java), emptySet(), "listing")

    /**
     * LiveData<ListingStatus> is handled by whatever adapter this Moshi instance resolves for that
     * parameterized type. The lookup happens when this adapter is constructed, so an unresolvable
     * type fails then rather than on the first read.
     */
    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
            moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
            emptySet(), "listingStatus")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "pinnedPostId")

    @Volatile
    private var constructorRef: Constructor<PurchasedPayPostListing>? = null

    /**
     * A capacity of 45 matches the length of the built text.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("PurchasedPayPostListing").append(')') }

    override fun fromJson(reader: JsonReader): PurchasedPayPostListing {
        var listing: Listing<PurchasedPayPostListItem>? = null
        var listingStatus: LiveData<ListingStatus>? = null
        var pinnedPostId: String? = null
        // Only bit 2 (value 4) is used, for pinnedPostId, and it is cleared whenever the key is
        // present, even with a JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails at once through unexpectedNull. An absent key fails later,
                    // through missingProperty, after the object closes.
                    listing = listingOfPurchasedPayPostListItemAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("listing", "listing", reader)
                }
                1 -> {
                    listingStatus = liveDataOfListingStatusAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("listingStatus", "listingStatus", reader)
                }
                2 -> {
                    pinnedPostId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 4 cleared, meaning pinnedPostId was present, so the direct constructor
        // receives exactly the values that were read.
        if (mask == -5) {
            return PurchasedPayPostListing(
                listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
                listingStatus = listingStatus ?: throw Util.missingProperty("listingStatus",
                        "listingStatus", reader),
                pinnedPostId = pinnedPostId
            )
        } else {
            // Example: with no pinnedPostId key the mask stays -1, and the set bit 2 makes this
            // constructor give pinnedPostId its default of null. The parameter types must follow
            // the data class's order, and the trailing null fills the marker slot.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PurchasedPayPostListing>
                    = this.constructorRef ?:
                    PurchasedPayPostListing::class.java.getDeclaredConstructor(Listing::class.java,
                    LiveData::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                listing ?: throw Util.missingProperty("listing", "listing", reader),
                listingStatus ?: throw Util.missingProperty("listingStatus", "listingStatus",
                reader),
                pinnedPostId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PurchasedPayPostListing?) {
        // Null input throws instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing")
        listingOfPurchasedPayPostListItemAdapter.toJson(writer, value_.listing)
        writer.name("listingStatus")
        liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
        writer.name("pinnedPostId")
        nullableStringAdapter.toJson(writer, value_.pinnedPostId)
        writer.endObject()
    }
}
