/*
 * Converts FollowerWithChatBtnListing to and from a JSON object holding listing and
 * listingStatusLiveData. Each property has its own child adapter, obtained once from Moshi at
 * construction and reused by both fromJson and toJson. While reading, values land in nullable
 * locals in whatever order the keys arrive, and the instance is built only after endObject, so
 * both keys must be present and non-null or the read throws.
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

public class FollowerWithChatBtnListingJsonAdapter(moshi: Moshi) :
        JsonAdapter<FollowerWithChatBtnListing>() {
    /**
     * The position of each name is the index selectName reports: 0 means listing, 1 means
     * listingStatusLiveData, and -1 means unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing",
        "listingStatusLiveData")

    /**
     * Built from Listing and FollowerListItemWithChatBtn, so the element type survives erasure
     * when Moshi looks up the adapter.
     */
    private val listingOfFollowerListItemWithChatBtnAdapter:
            JsonAdapter<Listing<FollowerListItemWithChatBtn>> =
        moshi.adapter(Types.newParameterizedType(Listing::class.java,
        FollowerListItemWithChatBtn::class.java), emptySet(), "listing")

    private val liveDataOfListingStatusAdapter: JsonAdapter<LiveData<ListingStatus>> =
        moshi.adapter(Types.newParameterizedType(LiveData::class.java, ListingStatus::class.java),
        emptySet(), "listingStatusLiveData")

    /**
     * Capacity 48 matches the result: 21 prefix characters, 26 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FollowerWithChatBtnListing").append(')')
    }

    public override fun fromJson(reader: JsonReader): FollowerWithChatBtnListing {
        reader.beginObject()
        var listing: Listing<FollowerListItemWithChatBtn>? = null
        var listingStatusLiveData: LiveData<ListingStatus>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this key throws immediately instead of leaving the local
                    // unset.
                    listing = listingOfFollowerListItemWithChatBtnAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("listing", "listing", reader)
                }
                1 -> {
                    listingStatusLiveData = liveDataOfListingStatusAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("listingStatusLiveData", "listingStatusLiveData",
                                reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both name and value must be consumed, or the next hasNext and selectName
                    // would read the stray value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the input is still null at this point and raises a missing-property
        // error naming it.
        return FollowerWithChatBtnListing(
            listing = listing ?: throw Util.missingProperty("listing", "listing", reader),
            listingStatusLiveData = listingStatusLiveData ?: throw
                    Util.missingProperty("listingStatusLiveData", "listingStatusLiveData", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FollowerWithChatBtnListing?) {
        // Null input is rejected; callers needing nullable output must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing")
        listingOfFollowerListItemWithChatBtnAdapter.toJson(writer, value_.listing)
        writer.name("listingStatusLiveData")
        liveDataOfListingStatusAdapter.toJson(writer, value_.listingStatusLiveData)
        writer.endObject()
    }
}
