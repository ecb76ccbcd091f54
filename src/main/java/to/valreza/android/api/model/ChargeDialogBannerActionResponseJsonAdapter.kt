/*
 * Moshi adapter for ChargeDialogBannerActionResponse: reads "type", "url" by name, skipping other
 * keys, and writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChargeDialogBannerActionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChargeDialogBannerActionResponse>() {
    /**
     * selectName returns the index of the matched name in this list, so 0 is "type" and 1 is
     * "url"; the branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

    /**
     * Moshi's String adapter yields null for a JSON null, so fromJson checks the result itself for
     * the required type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(ChargeDialogBannerActionResponse)"

    override fun fromJson(reader: JsonReader): ChargeDialogBannerActionResponse {
        // Both start as null so that, after the loop, an absent key can be told from a present
        // one.
        var type: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type throws here at once, while a key that never appears is
                // caught only after the loop; a repeated key overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"a"} gives url null, and {"url":"x"} throws missingProperty for
        // type.
        return ChargeDialogBannerActionResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            url = url,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChargeDialogBannerActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // For a null url, the writer's serializeNulls setting decides whether "url":null is
        // written or the key is dropped.
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
