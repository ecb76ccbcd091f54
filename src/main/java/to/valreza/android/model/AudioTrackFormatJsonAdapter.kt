/*
 * Converts AudioTrackFormat to and from a JSON object with five required keys, using Moshi.
 * fromJson reads the object in one pass: it matches each key against a prebuilt option table and
 * hands each value to the String, Int or Long adapter taken from the Moshi instance. It builds the
 * model only after the object closes, so every key must have appeared. toJson writes the same five
 * keys with the same adapters.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioTrackFormatJsonAdapter(moshi: Moshi) : JsonAdapter<AudioTrackFormat>() {
    /**
     * selectName returns a key's index in this table, and that index must match the when branches
     * in fromJson; reordering these names without renumbering the branches would put values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mimeType", "channelCount",
            "samplingRate", "bitrate", "duration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "mimeType")

    /**
     * This one Int adapter serves channelCount, samplingRate and bitrate.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "channelCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "duration")

    override fun fromJson(reader: JsonReader): AudioTrackFormat {
        // A null here means the key has not been seen yet; if a key is repeated in the input, the
        // later value overwrites the earlier one.
        var mimeType: String? = null
        var channelCount: Int? = null
        var samplingRate: Int? = null
        var bitrate: Int? = null
        var duration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once rather than treated as a missing key.
                0 -> mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
                        "mimeType", reader)
                1 -> channelCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCount",
                        "channelCount", reader)
                2 -> samplingRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("samplingRate",
                        "samplingRate", reader)
                3 -> bitrate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bitrate",
                        "bitrate", reader)
                4 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any value still null here belongs to a key that never appeared; arguments are checked in
        // order, so an object with only mimeType fails on channelCount first.
        return AudioTrackFormat(
                mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
                channelCount = channelCount ?: throw Util.missingProperty("channelCount",
                        "channelCount", reader),
                samplingRate = samplingRate ?: throw Util.missingProperty("samplingRate",
                        "samplingRate", reader),
                bitrate = bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioTrackFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written, in the same order as the options table.
        writer.beginObject()
        writer.name("mimeType")
        stringAdapter.toJson(writer, value_.mimeType)

        writer.name("channelCount")
        intAdapter.toJson(writer, value_.channelCount)

        writer.name("samplingRate")
        intAdapter.toJson(writer, value_.samplingRate)

        writer.name("bitrate")
        intAdapter.toJson(writer, value_.bitrate)

        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("AudioTrackFormat").append(')').toString()
    }
}
