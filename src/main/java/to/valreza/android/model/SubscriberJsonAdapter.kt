/*
 * Reads and writes a Subscriber as a JSON object with one string field, uid, through Moshi's
 * streaming reader and writer. The Options table and the String adapter are built once per adapter
 * instance and reused by every fromJson and toJson call.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SubscriberJsonAdapter(moshi: Moshi) : JsonAdapter<Subscriber>() {
    /**
     * selectName returns 0 for uid, the only entry here, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Subscriber").append(')')
    }

    override fun fromJson(reader: JsonReader): Subscriber {
        reader.beginObject()

        var uid: String? = null
        // Fields may come in any order, and a repeated uid keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for uid fails at once, but an absent uid is caught only
                // after the whole object has been read.
                0 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid",
                    "uid",
                    reader
                )
            }
        }
        reader.endObject()
        return Subscriber(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Subscriber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.endObject()
    }
}
