/*
 * Reads and writes RequestUnpinPostResponse as a JSON object with one required key, pinnedPosts. A
 * Moshi adapter for List<PinnedPostResponse>, built once per instance, does all the element work
 * in both directions. Parsing fills a nullable local and checks it only after endObject, so the
 * key may appear at any position among ignored keys.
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
class RequestUnpinPostResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RequestUnpinPostResponse>() {
    /**
     * 46 = 21 for the prefix + 24 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RequestUnpinPostResponse").append(')')
    }

    private val options: JsonReader.Options =     JsonReader.Options.of("pinnedPosts")

    private val listOfPinnedPostResponseAdapter: JsonAdapter<List<PinnedPostResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PinnedPostResponse::class.java), emptySet(), "pinnedPosts")

    override fun fromJson(reader: JsonReader): RequestUnpinPostResponse {
        reader.beginObject()

        var pinnedPosts: List<PinnedPostResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once, distinct from the missing-key error
                // raised after the loop.
                0 -> pinnedPosts = listOfPinnedPostResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pinnedPosts", "pinnedPosts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequestUnpinPostResponse(
                pinnedPosts = pinnedPosts ?: throw Util.missingProperty("pinnedPosts", "pinnedPosts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestUnpinPostResponse?) {
        // This adapter does not accept a null value; a nullSafe wrapper must handle null before
        // this call.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pinnedPosts")
        listOfPinnedPostResponseAdapter.toJson(writer, value.pinnedPosts)
        writer.endObject()
    }
}
