/*
 * Converts RequestPinPostResponse to and from a JSON object whose single required key is
 * pinnedPosts. Reading matches each name against a one-entry options table and passes the value to
 * a List<PinnedPostResponse> adapter obtained from Moshi. Writing emits the same key through that
 * adapter. A null or absent list fails the read instead of producing an empty list.
 */
package to.valreza.android.api.model.post

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RequestPinPostResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RequestPinPostResponse>() {
    /**
     * The capacity of 44 is the exact result length: 21 characters of prefix, 22 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RequestPinPostResponse").append(')')
    }

    private val options: JsonReader.Options =     JsonReader.Options.of("pinnedPosts")

    private val listOfPinnedPostResponseAdapter: JsonAdapter<List<PinnedPostResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PinnedPostResponse::class.java), emptySet(), "pinnedPosts")

    override fun fromJson(reader: JsonReader): RequestPinPostResponse {
        reader.beginObject()

        var pinnedPosts: List<PinnedPostResponse>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for pinnedPosts and -1 for any other name; unknown names are
            // skipped together with their values. A repeated pinnedPosts overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> pinnedPosts = listOfPinnedPostResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pinnedPosts", "pinnedPosts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The local is still null only when the object had no pinnedPosts key, so that case fails
        // here through Util.missingProperty.
        return RequestPinPostResponse(
                pinnedPosts = pinnedPosts ?: throw Util.missingProperty("pinnedPosts", "pinnedPosts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestPinPostResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pinnedPosts")
        listOfPinnedPostResponseAdapter.toJson(writer, value.pinnedPosts)
        writer.endObject()
    }
}
