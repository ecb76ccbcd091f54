/*
 * Reads and writes LiveStreamAttendResult as JSON through Moshi. Nested values go through adapters
 * taken from the Moshi instance at construction. fromJson matches keys by their index in options,
 * and toJson writes the three fields in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("CheckResult", "PrivatePropertyName", "UnnecessaryAbstractClass",
    "UnnecessaryOptInAnnotation")
class LiveStreamAttendResultJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStreamAttendResult>() {


    /**
     * Indexes here must match the branches in fromJson: watcher 0, count 1, subscribeToken 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("watcher", "count",
            "subscribeToken")

    private val liveStreamWatcherAdapter: JsonAdapter<LiveStreamWatcher>
            = moshi.adapter<LiveStreamWatcher>(LiveStreamWatcher::class.java, emptySet(), "watcher")

    private val liveStreamCountAdapter: JsonAdapter<LiveStreamCount>
            = moshi.adapter<LiveStreamCount>(LiveStreamCount::class.java, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String>
            = moshi.adapter<String>(String::class.java, emptySet(), "subscribeToken")


    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LiveStreamAttendResult").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveStreamAttendResult {
        // Each local stays null until its key is read, so after the loop an absent key can be told
        // apart from a present one.
        var watcher: LiveStreamWatcher? = null
        var count: LiveStreamCount? = null
        var subscribeToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    watcher = liveStreamWatcherAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, while an absent key is only
                    // caught after the loop.
                    if (watcher == null) {
                        throw Util.unexpectedNull("watcher", "watcher", reader)
                    }
                }

                1 -> {
                    count = liveStreamCountAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }

                2 -> {
                    subscribeToken = stringAdapter.fromJson(reader)
                    if (subscribeToken == null) {
                        throw Util.unexpectedNull("subscribeToken", "subscribeToken", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()

        // Any required key never seen leaves its local null; for example, input holding only
        // watcher and count passes these first two checks and fails on subscribeToken.
        watcher ?: throw Util.missingProperty("watcher", "watcher", reader)
        count ?: throw Util.missingProperty("count", "count", reader)
        subscribeToken ?: throw Util.missingProperty("subscribeToken", "subscribeToken", reader)

        return LiveStreamAttendResult(watcher, count, subscribeToken)
    }

    override fun toJson(writer: JsonWriter, value_: LiveStreamAttendResult?) {
        // Writing a null object needs the adapter wrapped with nullSafe; this adapter itself never
        // writes JSON null for the whole object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("watcher")
        liveStreamWatcherAdapter.toJson(writer, value_.watcher)

        writer.name("count")
        liveStreamCountAdapter.toJson(writer, value_.count)

        writer.name("subscribeToken")
        stringAdapter.toJson(writer, value_.subscribeToken)

        writer.endObject()
    }
}
