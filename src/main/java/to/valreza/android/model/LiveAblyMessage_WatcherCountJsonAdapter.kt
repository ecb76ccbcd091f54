/*
 * Converts LiveAblyMessage.WatcherCount to and from a JSON object with three integer keys: joined,
 * observing and accumulated. fromJson reads the keys in any order and skips unknown ones. It needs
 * all three keys present and non-null. toJson writes them in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveAblyMessage_WatcherCountJsonAdapter(moshi: Moshi): JsonAdapter<LiveAblyMessage.WatcherCount>() {
    /**
     * selectName maps these keys to 0, 1 and 2 in this order. Any other key gives -1 and is
     * skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("joined", "observing",
        "accumulated")
    
    /**
     * One Int adapter serves all three fields, since they share a type and have no qualifiers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "joined")
    
    override fun toString(): String {
        val StringBuilder = StringBuilder(50).append("GeneratedJsonAdapter(").append("LiveAblyMessage.WatcherCount")
            .append(')')
        return StringBuilder.toString()
    }
    
    override fun fromJson(reader: JsonReader): LiveAblyMessage.WatcherCount {
        // Nullable holders tell a key that never appeared apart from one that was read. A repeated
        // key keeps its last value.
        var joined: Int? = null
        var observing: Int? = null
        var accumulated: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of these Int keys throws at once instead of leaving the
                    // holder unset.
                    joined = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joined", "joined",
                    reader)
                }
                1 -> {
                    observing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("observing",
                    "observing", reader)
                }
                2 -> {
                    accumulated = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accumulated",
                    "accumulated", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was absent reaches here as null and throws missingProperty. For example,
        // {"joined":1,"observing":2} fails on accumulated.
        return LiveAblyMessage.WatcherCount(
            joined = joined ?: throw Util.missingProperty("joined", "joined", reader),
            observing = observing ?: throw Util.missingProperty("observing", "observing", reader),
            accumulated = accumulated ?: throw Util.missingProperty("accumulated", "accumulated", reader)
        )
    }
    
    /**
     * Writes joined, observing, accumulated in that order. A null value throws instead of writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LiveAblyMessage.WatcherCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("joined")
        intAdapter.toJson(writer, value_.joined)
        writer.name("observing")
        intAdapter.toJson(writer, value_.observing)
        writer.name("accumulated")
        intAdapter.toJson(writer, value_.accumulated)
        writer.endObject()
    }
}
