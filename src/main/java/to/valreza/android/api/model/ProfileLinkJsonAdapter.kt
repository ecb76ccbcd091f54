/*
 * Moshi adapter for ProfileLink: reads "type", "url" by name, skipping other keys, and writes the
 * same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts one JSON object to and from ProfileLink, with "type" optional and "url" required; Moshi
 * hands it a reader or writer already at the object.
 */
class ProfileLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileLink>() {
    /**
     * The order here sets the indexes that the when in fromJson switches on: "type" is 0 and "url"
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileLink)"

    override fun fromJson(reader: JsonReader): ProfileLink {
        var type: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 without consuming the name; a
            // repeated key overwrites the earlier value, so {"type":"a","type":null} ends with
            // type null.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                // An explicit "url": null fails here with the JSON path, before the rest of the
                // object is read.
                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so it is consumed
                    // first; skipValue then drops the whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "url" key reaches this point with url still null and fails as a
        // missing property rather than as a null value.
        return ProfileLink(
            type = type,
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // A null type goes to writer.nullValue, which by Moshi's default drops the "type" key
        // unless the writer serializes nulls.
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
