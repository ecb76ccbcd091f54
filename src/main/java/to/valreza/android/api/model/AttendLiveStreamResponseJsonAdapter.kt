/*
 * Reads and writes AttendLiveStreamResponse as a JSON object with the keys counts, watcher and
 * subscribeToken, handing each value to a nested Moshi adapter. Reading scans the keys in any
 * order and keeps each field in a nullable local. It builds the object only after the whole JSON
 * object has been consumed. A null value fails at once, while a missing key fails only at the end.
 * Writing always emits the three keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class AttendLiveStreamResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<to.valreza.android.api.model.AttendLiveStreamResponse>() {
    /**
     * The key order here fixes the indices that selectName returns, so it must match the when
     * branches in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("counts", "watcher", "subscribeToken")
    private val liveStreamCountResponseAdapter: com.squareup.moshi.JsonAdapter<to.valreza.android.api.model.LiveStreamCountResponse> = moshi.adapter(to.valreza.android.api.model.LiveStreamCountResponse::class.java, kotlin.collections.emptySet(), "counts")
    private val liveStreamWatcherResponseAdapter: com.squareup.moshi.JsonAdapter<to.valreza.android.api.model.LiveStreamWatcherResponse> = moshi.adapter(to.valreza.android.api.model.LiveStreamWatcherResponse::class.java, kotlin.collections.emptySet(), "watcher")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "subscribeToken")

    /**
     * Capacity 46 is the exact length of the result: 21 for the prefix, 24 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AttendLiveStreamResponse").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): to.valreza.android.api.model.AttendLiveStreamResponse {
        var counts: to.valreza.android.api.model.LiveStreamCountResponse? = null
        var watcher: to.valreza.android.api.model.LiveStreamWatcherResponse? = null
        var subscribeToken: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> counts = liveStreamCountResponseAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("counts", "counts", reader)
                1 -> watcher = liveStreamWatcherResponseAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("watcher", "watcher", reader)
                2 -> subscribeToken = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("subscribeToken", "subscribeToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped along with their values, so extra fields from the
                    // server do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys that is absent from the object throws here, naming the property
        // and the reader path.
        return AttendLiveStreamResponse(
            counts = counts ?: throw com.squareup.moshi.internal.Util.missingProperty("counts", "counts", reader),
            watcher = watcher ?: throw com.squareup.moshi.internal.Util.missingProperty("watcher", "watcher", reader),
            subscribeToken = subscribeToken ?: throw com.squareup.moshi.internal.Util.missingProperty("subscribeToken", "subscribeToken", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: to.valreza.android.api.model.AttendLiveStreamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("counts")
        liveStreamCountResponseAdapter.toJson(writer, value_.counts)
        writer.name("watcher")
        liveStreamWatcherResponseAdapter.toJson(writer, value_.watcher)
        writer.name("subscribeToken")
        stringAdapter.toJson(writer, value_.subscribeToken)
        writer.endObject()
    }
}
