/*
 * Maps PinnedPostResponse to and from a JSON object with the keys uid, postKey and pinnedOn, where
 * postKey feeds the postId property. One String adapter serves both uid and postKey, and the
 * Instant adapter comes from the supplied Moshi instance. fromJson fills three nullable locals in
 * whatever order the keys arrive, then requires all three after endObject. toJson writes them in a
 * fixed order.
 */
package to.valreza.android.api.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.Instant

class PinnedPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PinnedPostResponse>() {
    /**
     * Option indices 0, 1 and 2 match the when branches in fromJson, so reordering this list would
     * route values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "postKey", "pinnedOn")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uid")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
            "pinnedOn")
    override fun toString(): String {
        // Capacity 40 is the 21 prefix characters, plus 18 for the class name, plus 1 for the
        // parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("PinnedPostResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PinnedPostResponse {
        var uid: String? = null
        var postId: String? = null
        var pinnedOn: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _tmp_uid = stringAdapter.fromJson(reader)
                    if (_tmp_uid == null) {
                        throw unexpectedNull("uid", "uid", reader)
                    } else {
                        uid = _tmp_uid
                    }
                }
                1 -> {
                    val _tmp_postId = stringAdapter.fromJson(reader)
                    if (_tmp_postId == null) {
                        // The error names both the property postId and the JSON key postKey, so
                        // the message points at the actual input field.
                        throw unexpectedNull("postId", "postKey", reader)
                    } else {
                        postId = _tmp_postId
                    }
                }
                2 -> {
                    val _tmp_pinnedOn = instantAdapter.fromJson(reader)
                    if (_tmp_pinnedOn == null) {
                        throw unexpectedNull("pinnedOn", "pinnedOn", reader)
                    } else {
                        pinnedOn = _tmp_pinnedOn
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"uid":"a","pinnedOn":...} with no postKey gets this far and then throws
        // missingProperty for postId.
        return PinnedPostResponse(
                uid = uid ?: throw missingProperty("uid", "uid", reader),
                postId = postId ?: throw missingProperty("postId", "postKey", reader),
                pinnedOn = pinnedOn ?: throw missingProperty("pinnedOn", "pinnedOn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinnedPostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("postKey")
        stringAdapter.toJson(writer, value_.postId)
        writer.name("pinnedOn")
        instantAdapter.toJson(writer, value_.pinnedOn)
        writer.endObject()
    }
}
