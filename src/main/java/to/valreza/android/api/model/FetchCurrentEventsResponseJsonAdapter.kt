/*
 * Reads and writes FetchCurrentEventsResponse as a JSON object holding two arrays, events and
 * notices, each handled by a list adapter built from Moshi for its item type. Both keys are
 * required: a JSON null for either fails at once with unexpectedNull, and a missing key fails with
 * missingProperty after the object ends. There are no defaults, so the plain constructor is always
 * called.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchCurrentEventsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchCurrentEventsResponse>() {
    /**
     * Index 0 is events and index 1 is notices, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events", "notices")
    private val listOfEventItemResponseAdapter: JsonAdapter<List<EventItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventItemResponse::class.java), emptySet(),
            "events")
    private val listOfNoticeItemResponseAdapter: JsonAdapter<List<NoticeItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NoticeItemResponse::class.java), emptySet(),
            "notices")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FetchCurrentEventsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FetchCurrentEventsResponse {
        var events: List<EventItemResponse>? = null
        var notices: List<NoticeItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and yields an empty list, and only null is rejected.
                0 -> {
                    events = this.listOfEventItemResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("events", "events", reader)
                }
                1 -> notices = this.listOfNoticeItemResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notices", "notices", reader)
            }
        }
        reader.endObject()
        // Events are checked first, so when both keys are missing the error names events.
        if (events != null) {
            if (notices != null) {
                return FetchCurrentEventsResponse(events, notices)
            }
            throw Util.missingProperty("notices", "notices", reader)
        }
        throw Util.missingProperty("events", "events", reader)
    }

    override fun toJson(writer: JsonWriter, value_: FetchCurrentEventsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Both lists are always written, including empty ones, in the order events then
            // notices.
            writer.beginObject()
            writer.name("events")
            this.listOfEventItemResponseAdapter.toJson(writer, value_.events)
            writer.name("notices")
            this.listOfNoticeItemResponseAdapter.toJson(writer, value_.notices)
            writer.endObject()
        }
    }
}
