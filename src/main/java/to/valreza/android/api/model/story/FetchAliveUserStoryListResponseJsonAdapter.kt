/*
 * Converts FetchAliveUserStoryListResponse to and from a JSON object whose one storyListItems key
 * holds an array, passing each element to the Moshi adapter for UserStoryResponse. fromJson walks
 * the object's keys, keeps the array, skips every other key and then builds the response. toJson
 * writes that same single key back, so a value read in and written out again keeps only
 * storyListItems.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchAliveUserStoryListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchAliveUserStoryListResponse>() {

    /**
     * Index 0 of these options is storyListItems; selectName returns -1 for any other key.
     */
    private val options = JsonReader.Options.of("storyListItems")

    /**
     * Asked of Moshi for List<UserStoryResponse> as a whole, so each element goes through the
     * UserStoryResponse adapter that Moshi resolves.
     */
    private val listOfUserStoryResponseAdapter =
        moshi.adapter<List<UserStoryResponse>>(
            Types.newParameterizedType(List::class.java, UserStoryResponse::class.java),
            emptySet(),
            "items"
        )

    override fun fromJson(reader: JsonReader): FetchAliveUserStoryListResponse {
        var items: List<UserStoryResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once rather than leaving items unset; if the key
                    // appears twice, the later array wins.
                    items = listOfUserStoryResponseAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("items", "storyListItems", reader)
                }
                -1 -> {
                    // Both name and value of an unknown key are consumed, so extra fields from the
                    // server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FetchAliveUserStoryListResponse(
            items = items ?: throw Util.missingProperty("items", "storyListItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchAliveUserStoryListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("storyListItems")
            listOfUserStoryResponseAdapter.toJson(this, value_.items)
            endObject()
        }
    }

    override fun toString(): String {
        // The capacity of 53 is the 21-character prefix, the 31-character class name and the
        // closing parenthesis.
        return StringBuilder(53)
            .append("GeneratedJsonAdapter(").append("FetchAliveUserStoryListResponse")
            .append(')')
            .toString()
    }

}
