/*
 * Moshi adapter for SettingShareLinksRequest: reads "link" by name, skipping other keys, and
 * writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the one required "link" of a SettingShareLinksRequest, with a single string
 * adapter for both directions.
 */
class SettingShareLinksRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SettingShareLinksRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link")

    override fun toString(): String = "GeneratedJsonAdapter(SettingShareLinksRequest)"

    override fun fromJson(reader: JsonReader): SettingShareLinksRequest {
        // Stays null unless a "link" key is read, which is how a missing key is detected after the
        // loop.
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "link": null fails at once through unexpectedNull, which names both the Kotlin
                // property and the JSON key, here both "link".
                0 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // Consumes the unmatched name that selectName left pending, then drops its
                    // value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with link null only when no "link" key was present, so the error reports a
        // missing property.
        return SettingShareLinksRequest(
            link = link ?: throw Util.missingProperty("link", "link", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SettingShareLinksRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        // The output is always exactly {"link": ...}, since the request has no other field.
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
