/*
 * Moshi adapter for ShortenLinkRedirectLocationPayload: reads "url" by name, skipping other keys,
 * and writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts the redirect target between JSON and ShortenLinkRedirectLocationPayload; "url" must be
 * present and non-null.
 */
class ShortenLinkRedirectLocationPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ShortenLinkRedirectLocationPayload>() {
    /**
     * "url" is index 0, the only key matched by selectName; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ShortenLinkRedirectLocationPayload)"

    override fun fromJson(reader: JsonReader): ShortenLinkRedirectLocationPayload {
        // Null until a "url" key is read, so after the loop null means the key never appeared.
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "url": null is rejected here with the JSON path, before any
                // remaining keys are read.
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // The unmatched name is still pending after selectName, so skipName must run
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} or an object with only other keys reaches here with url null and fails as a missing
        // property.
        return ShortenLinkRedirectLocationPayload(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    /**
     * Writes {"url": ...}; a null payload throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ShortenLinkRedirectLocationPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
