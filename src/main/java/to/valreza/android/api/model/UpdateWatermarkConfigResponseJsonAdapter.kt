/*
 * Converts UpdateWatermarkConfigResponse to and from a JSON object whose single key,
 * watermarkSetting, holds a nested object. Both directions hand that nested object to a
 * WatermarkConfigResponse adapter taken from the given Moshi, so its field rules live there. This
 * adapter only enforces that the key is present and not null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UpdateWatermarkConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateWatermarkConfigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("watermarkSetting")
    private val watermarkConfigResponseAdapter: JsonAdapter<WatermarkConfigResponse> = moshi.adapter(
        WatermarkConfigResponse::class.java,
        emptySet(),
        "watermarkSetting",
    )

    /**
     * 51 is the exact length: 21 characters for the prefix, 29 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UpdateWatermarkConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateWatermarkConfigResponse {
        return reader.run {
            beginObject()
            var watermarkSetting: WatermarkConfigResponse? = null
            while (hasNext()) {
                // Keys other than watermarkSetting get -1 and are skipped along with their whole
                // value, nested objects included; a repeated key overwrites the earlier value.
                when (selectName(options)) {
                    -1 -> { // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    0 -> watermarkSetting =
                            watermarkConfigResponseAdapter.fromJson(this)
                                    ?: throw Util.unexpectedNull("watermarkSetting",
                                    "watermarkSetting", this
                            )
                }
            }
            endObject()
            // Example: {} reaches here with watermarkSetting null and throws missingProperty,
            // while {"watermarkSetting":null} fails earlier with unexpectedNull.
            UpdateWatermarkConfigResponse(
                    watermarkSetting = watermarkSetting ?: throw Util.missingProperty(
                "watermarkSetting",
                "watermarkSetting", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateWatermarkConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            writer.name("watermarkSetting")
            watermarkConfigResponseAdapter.toJson(writer, value.watermarkSetting)
            endObject()
        }
    }
}
