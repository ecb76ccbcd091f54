/*
 * Parses and writes WatermarkConfigResponse as a JSON object with one isWatermarkEnabled boolean,
 * built on Moshi's streaming reader and writer. Unknown keys are skipped on read, and fromJson
 * throws unless the key appears with a non-null value.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WatermarkConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WatermarkConfigResponse>() {
    private val options = JsonReader.Options.of("isWatermarkEnabled")

    /**
     * This is the primitive boolean adapter, yet its fromJson result is still nullable at the
     * Kotlin call site, which is why the read below checks for null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isWatermarkEnabled")

    /**
     * 45 is the exact length: a 21-character prefix, a 23-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("WatermarkConfigResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): WatermarkConfigResponse {
        // This is nullable so that a key that never appeared stays distinct from a present false
        // value.
        var isWatermarkEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isWatermarkEnabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isWatermarkEnabled", "isWatermarkEnabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WatermarkConfigResponse(
            isWatermarkEnabled = isWatermarkEnabled ?: throw missingProperty("isWatermarkEnabled", "isWatermarkEnabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WatermarkConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isWatermarkEnabled")
        booleanAdapter.toJson(writer, value_.isWatermarkEnabled)
        writer.endObject()
    }
}
