/*
 * Converts FetchSubscriptionsCountResponse to and from JSON, reading the single
 * "subscriptionsCount" key through Moshi's Int adapter. The property is a non-null Int with no
 * default, so fromJson fails both when the value is JSON null and when the key never appears. It
 * skips every other key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FetchSubscriptionsCountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchSubscriptionsCountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionsCount")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java,
            emptySet(), "subscriptionsCount")

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("FetchSubscriptionsCountResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): FetchSubscriptionsCountResponse {
        // Nullable here so that an absent key can be told apart from a read value until the object
        // ends.
        var subscriptionsCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subscriptionsCount = intAdapter.fromJson(reader)
                    if (subscriptionsCount == null) {
                        // A value that is present but null fails at once, naming the property and
                        // the reader's path.
                        throw Util.unexpectedNull("subscriptionsCount", "subscriptionsCount", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    // Extra keys are discarded, so {"subscriptionsCount":3,"x":1} parses to a
                    // count of 3.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is read; if the key never appeared, missingProperty
        // is thrown rather than falling back to 0.
        return FetchSubscriptionsCountResponse(
            subscriptionsCount = subscriptionsCount ?: throw Util.missingProperty("subscriptionsCount", "subscriptionsCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchSubscriptionsCountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptionsCount")
        // The count is always written, so the output object holds exactly this one key.
        intAdapter.toJson(writer, value.subscriptionsCount)
        writer.endObject()
    }
}
