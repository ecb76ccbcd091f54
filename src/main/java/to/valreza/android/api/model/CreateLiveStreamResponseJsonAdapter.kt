/*
 * Reads and writes CreateLiveStreamResponse JSON for Moshi. fromJson walks the keys of the object
 * and matches them against options. It hands the livestream value to the LiveStreamAgoraResponse
 * adapter and publishToken to the String adapter, then builds the data class. Both properties are
 * required and neither has a default, so no synthetic-constructor path is needed. toJson writes
 * the two keys back in the same order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [CreateLiveStreamResponse] 用の Moshi アダプタ。
 */
@StabilityInferred(parameters = 0)
class CreateLiveStreamResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateLiveStreamResponse>() {

    // ─── フィールドとアダプタ ─────────────────────────────────────────────
    private val options: JsonReader.Options = JsonReader.Options.of(
        "livestream", "publishToken",
    )

    /**
     * Because this adapter comes from the Moshi instance, the nested livestream object is parsed
     * by whatever adapter that Moshi supplies for LiveStreamAgoraResponse.
     */
    private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
        moshi.adapter(
            LiveStreamAgoraResponse::class.java,
            emptySet(),
            "livestream",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "publishToken",
    )

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("CreateLiveStreamResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CreateLiveStreamResponse {
        reader.beginObject()
        var livestream: LiveStreamAgoraResponse? = null
        var publishToken: String? = null
        while (reader.hasNext()) {
            // Unknown keys (index -1) are skipped together with their values, so extra fields
            // don't break parsing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    livestream = liveStreamAgoraResponseAdapter.fromJson(reader)
                    // An explicit null raises unexpectedNull here; a key that is absent altogether
                    // is caught later by missingProperty.
                    if (livestream == null) {
                        throw Util.unexpectedNull("livestream", "livestream", reader)
                    }
                }
                1 -> {
                    publishToken = stringAdapter.fromJson(reader)
                    if (publishToken == null) {
                        throw Util.unexpectedNull("publishToken", "publishToken", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The constructor is called directly because neither property has a default; the elvis
        // checks cover keys that never appeared in the object.
        return CreateLiveStreamResponse(
            livestream = livestream
                ?: throw Util.missingProperty("livestream", "livestream", reader),
            publishToken = publishToken
                ?: throw Util.missingProperty("publishToken", "publishToken", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateLiveStreamResponse?) {
        // Null input is rejected rather than written; wrap the adapter with nullSafe() to allow
        // it.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("livestream")
        liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
        writer.name("publishToken")
        stringAdapter.toJson(writer, value_.publishToken)
        writer.endObject()
    }
}
