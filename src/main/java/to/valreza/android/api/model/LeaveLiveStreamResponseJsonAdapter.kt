/*
 * Converts a LeaveLiveStreamResponse to and from a JSON object whose only known property is
 * "watcher", and hands the nested value to a Moshi adapter for LiveStreamWatcherResponse. Reading
 * fails when watcher is null or missing, and writing refuses a null response.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [LeaveLiveStreamResponse].
 */
class LeaveLiveStreamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveLiveStreamResponse>() {

    /**
     * selectName returns index 0 for "watcher" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("watcher")
    private val watcherAdapter: JsonAdapter<LiveStreamWatcherResponse> =
        moshi.adapter(LiveStreamWatcherResponse::class.java, emptySet(), "watcher")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LeaveLiveStreamResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LeaveLiveStreamResponse {
        var watcher: LiveStreamWatcherResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for watcher throws right away and is never stored.
                0 -> watcher = watcherAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("watcher", "watcher", reader)
                -1 -> {
                    // Unknown name: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is reached only when the object had no watcher key at all, so an input of {} throws
        // here.
        if (watcher == null) {
            throw Util.missingProperty("watcher", "watcher", reader)
        }

        return LeaveLiveStreamResponse(watcher = watcher)
    }

    override fun toJson(writer: JsonWriter, value_: LeaveLiveStreamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("watcher")
        // The watcher name and value are written on every call.
        watcherAdapter.toJson(writer, value_.watcher)
        writer.endObject()
    }
}
