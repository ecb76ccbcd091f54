/*
 * Converts WriteReplyResponse to and from a JSON object whose only recognised key is "post".
 * Reading scans every key, hands "post" to the PostListResponseReplyItem adapter and skips any
 * other key. After the object closes it builds the response, and it fails if "post" never
 * appeared. Writing emits that single key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class WriteReplyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WriteReplyResponse>() {
    /**
     * With a single option, selectName returns 0 for "post" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post")

    private val postListResponseReplyItemAdapter: JsonAdapter<PostListResponseReplyItem> =
        moshi.adapter(PostListResponseReplyItem::class.java, emptySet(), "post")

    override fun toString(): String = "GeneratedJsonAdapter(WriteReplyResponse)"

    override fun fromJson(reader: JsonReader): WriteReplyResponse {
        reader.beginObject()
        var postListResponseReplyItem: PostListResponseReplyItem? = null

        while (reader.hasNext()) {
            // If "post" occurs more than once, each read replaces the previous one, so the last
            // occurrence is kept.
            val index = reader.selectName(options)
            if (index != -1) {
                if (index == 0) {
                    postListResponseReplyItem = postListResponseReplyItemAdapter.fromJson(reader)
                    // An explicit JSON null for "post" fails here, with the reader's current path
                    // included in the error.
                    if (postListResponseReplyItem == null) {
                        throw Util.unexpectedNull("post", "post", reader)
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()
        // Reached when "post" was absent. Unlike the request adapter, there is no default to fall
        // back on, so this always fails.
        if (postListResponseReplyItem == null) {
            throw Util.missingProperty("post", "post", reader)
        } else {
            return WriteReplyResponse(postListResponseReplyItem)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WriteReplyResponse?
    ) {
        // Null values are rejected here, just as in the request adapter; callers must use
        // nullSafe() to write a JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("post")
        postListResponseReplyItemAdapter.toJson(writer, value.post)
        writer.endObject()
    }
}
