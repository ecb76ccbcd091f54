/*
 * Reads and writes SubmitUserTypeSwitchResponse as a JSON object with one string key, "status".
 * fromJson scans every key, keeps the last "status" value and skips all others. It throws if
 * status is null or missing. toJson rejects a null value and then writes the key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitUserTypeSwitchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitUserTypeSwitchResponse>() {

	private val options: JsonReader.Options = JsonReader.Options.of("status")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

	override fun fromJson(reader: JsonReader): SubmitUserTypeSwitchResponse {
		var resultStatus: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// A JSON null for status is rejected at this point. A missing key is caught only
				// after the object closes, so the two cases raise different errors.
				0 -> resultStatus = stringAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("status", "status", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		return SubmitUserTypeSwitchResponse(
			status = resultStatus ?: throw Util.missingProperty("status", "status", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: SubmitUserTypeSwitchResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(${"SubmitUserTypeSwitchResponse"})"
}
