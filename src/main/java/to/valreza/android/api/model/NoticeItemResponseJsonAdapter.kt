/*
 * Converts NoticeItemResponse to and from a JSON object whose keys differ from the property names:
 * "code" carries id, "authed" carries isAuthRequired, and "path" matches its property. fromJson
 * collects the three values in any key order and builds the object only after the whole JSON
 * object has been read. toJson writes the values back under the same keys.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [NoticeItemResponse].
 */
class NoticeItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NoticeItemResponse>() {
    /**
     * Key order fixes the indexes that selectName returns: 0 for "code", 1 for "path" and 2 for
     * "authed". The when branches in fromJson rely on these indexes, so the two must change
     * together.
     */
    private val options:
            JsonReader.Options = JsonReader.Options.of("code", "path", "authed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isAuthRequired"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("NoticeItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NoticeItemResponse {
        var id: String? = null
        var path: String? = null
        var isAuthRequired: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming both the property and its JSON key,
                // instead of being treated like an absent key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "code", reader
                )
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "path", "path", reader
                )
                2 -> isAuthRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isAuthRequired", "authed", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next key, so unknown keys
                    // never cause an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen fails here. For example, {"code":"a1","path":"/x","extra":1} skips
        // "extra" and then throws missingProperty for isAuthRequired under "authed".
        return NoticeItemResponse(
            id = id ?: throw Util.missingProperty("id", "code", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            isAuthRequired = isAuthRequired ?: throw Util.missingProperty("isAuthRequired",
                "authed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoticeItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order code, path, authed, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.id)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("authed")
        booleanAdapter.toJson(writer, value_.isAuthRequired)
        writer.endObject()
    }
}
