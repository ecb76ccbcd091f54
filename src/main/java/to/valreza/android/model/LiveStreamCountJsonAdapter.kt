/*
 * Converts LiveStreamCount to and from a JSON object with the keys joined, observing and
 * accumulated, using one shared Int adapter for all three. Reading matches keys by index through a
 * prebuilt options table and keeps each value in a nullable local. The object is built only after
 * the closing brace, so key order in the input does not matter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class LiveStreamCountJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStreamCount>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is joined, 1 is observing, 2 is
   * accumulated.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("joined", "observing",
      "accumulated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "joined")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LiveStreamCount").append(')') }

  public override fun fromJson(reader: JsonReader): LiveStreamCount {
    var joined: Int? = null
    var observing: Int? = null
    var accumulated: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any count throws instead of being stored.
        0 -> joined = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joined", "joined",
            reader)
        1 -> observing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("observing",
            "observing", reader)
        2 -> accumulated = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accumulated",
            "accumulated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the three keys is absent this throws; if a key repeats, the last value read wins.
    return LiveStreamCount(
        joined = joined ?: throw Util.missingProperty("joined", "joined", reader),
        observing = observing ?: throw Util.missingProperty("observing", "observing", reader),
        accumulated = accumulated ?: throw Util.missingProperty("accumulated", "accumulated",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveStreamCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same fixed order.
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
