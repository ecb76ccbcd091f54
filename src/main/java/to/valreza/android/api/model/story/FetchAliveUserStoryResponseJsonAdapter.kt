/*
 * Converts FetchAliveUserStoryResponse to and from a JSON object whose storyListItems key holds
 * one story object, not an array. fromJson scans the keys, hands the matching value to the Moshi
 * adapter for UserStoryResponse and skips the rest. The response is built only after endObject, so
 * a missing key is caught before construction. toJson writes that single key back.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchAliveUserStoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchAliveUserStoryResponse>() {

    /**
     * Only storyListItems is matched, at index 0; every other key yields -1.
     */
    private val options = JsonReader.Options.of("storyListItems")

    private val userStoryResponseAdapter =
        moshi.adapter<UserStoryResponse>(
            UserStoryResponse::class.java,
            emptySet(),
            "item"
        )

    override fun fromJson(reader: JsonReader): FetchAliveUserStoryResponse {
        var item: UserStoryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null story object throws here; a repeated key leaves the last story read.
                    item = userStoryResponseAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("item", "storyListItems", reader)
                }
                -1 -> {
                    // Unknown keys are dropped, name and value, so new server fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FetchAliveUserStoryResponse(
            item = item ?: throw Util.missingProperty("item", "storyListItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchAliveUserStoryResponse?) {
        // Writing a null value throws; callers that need nulls must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("storyListItems")
            userStoryResponseAdapter.toJson(this, value_.item)
            endObject()
        }
    }

    override fun toString(): String {
        // 49 is the 21-character prefix plus the 27-character class name plus the closing
        // parenthesis.
        return StringBuilder(49)
            .append("GeneratedJsonAdapter(").append("FetchAliveUserStoryResponse")
            .append(')')
            .toString()
    }

}
