/*
 * Reads and writes a LogoutOtherDevicesResponse as a JSON object with two required string keys,
 * accessToken and refreshToken. fromJson matches each key name against a fixed option table, so
 * key order does not matter and unknown keys are skipped along with their values. Both values must
 * be present and non-null, or it throws. toJson always writes both keys, in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LogoutOtherDevicesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutOtherDevicesResponse>() {
    /**
     * The index of each name here is the case number in fromJson: 0 is accessToken and 1 is
     * refreshToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
        "refreshToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("LogoutOtherDevicesResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): LogoutOtherDevicesResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null under a known key throws at once, while a key that is simply absent
                // only fails after the whole object has been read.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken",
                    reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken",
                    reader)
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read is the one used.
        return LogoutOtherDevicesResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoutOtherDevicesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
