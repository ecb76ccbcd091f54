/*
 * Converts PostListing to and from a JSON object with the keys listing, listingStatus and
 * pinnedPostIds, passing each value to an adapter Moshi builds for its parameterized type.
 * fromJson reads the keys in any order and records in a bitmask whether pinnedPostIds appeared. It
 * then builds the result either through the primary constructor or through a cached reflective
 * constructor that fills in defaults. toJson writes all three keys in a fixed order.
 */
package to.valreza.android.model

import androidx.lifecycle.LiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import to.valreza.android.ui.model.post.wall.PostListItemUi
import to.valreza.android.utils.Listing
import to.valreza.android.utils.ListingStatus

public class PostListingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostListing>() {
    /**
     * Key order here fixes the indices selectName returns below: 0 is listing, 1 is listingStatus
     * and 2 is pinnedPostIds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing",
            "listingStatus",
            "pinnedPostIds")

    private val listingOfPostAdapter: JsonAdapter<Listing<PostListItemUi.Post>> =
            moshi.adapter(Types.newParameterizedType(Listing::class.java, PostListItemUi.Post::class.java), emptySet(), "listing")

    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
            moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java), emptySet(), "listingStatus")

    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "pinnedPostIds")

    /**
     * Cached after the first reflective lookup; volatile so other threads see the stored
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostListing>? = null

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PostListing").append(')') }

    public override fun fromJson(reader: JsonReader): PostListing {
        var listing: Listing<PostListItemUi.Post>? = null
        var listingStatus: LiveData<ListingStatus>? = null
        var pinnedPostIds: Set<String>? = null
        // Bit 2 is cleared once pinnedPostIds has been read; set bits select constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A listing that is present but null throws here, while an absent one throws
                    // missingProperty after the loop.
                    listing = listingOfPostAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("listing", "listing", reader)
                }
                1 -> {
                    listingStatus = liveDataOfListingStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("listingStatus", "listingStatus", reader)
                }
                2 -> {
                    // Null is accepted here, and the key still counts as present.
                    pinnedPostIds = nullableSetOfStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with pinnedPostIds present, mask is -1 with bit 2 cleared, which is -5 and
        // matches, so all values come from the JSON.
        if (mask == (1 shl 2).inv()) {
            return PostListing(
                listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
                listingStatus = listingStatus ?: throw Util.missingProperty("listingStatus", "listingStatus", reader),
                pinnedPostIds = pinnedPostIds
            )
        }
        // Fall back to the synthetic defaults constructor for properties that were not present.
        val localConstructor: Constructor<PostListing> = this.constructorRef
                ?: PostListing::class.java.getDeclaredConstructor(Listing::class.java, LiveData::class.java,
                        Set::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // When pinnedPostIds was absent, mask stays -1, so its set bit tells the constructor to
        // use the default null; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            listing ?: throw Util.missingProperty("listing", "listing", reader),
            listingStatus ?: throw Util.missingProperty("listingStatus", "listingStatus", reader),
            pinnedPostIds,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostListing?) {
        if (value_ == null) {
            // Null input is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing")
        listingOfPostAdapter.toJson(writer, value_.listing)
        writer.name("listingStatus")
        liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatus)
        // The key is always written, even when the value is null.
        writer.name("pinnedPostIds")
        nullableSetOfStringAdapter.toJson(writer, value_.pinnedPostIds)
        writer.endObject()
    }
}
