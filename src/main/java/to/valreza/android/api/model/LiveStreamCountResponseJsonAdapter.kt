/*
 * Converts LiveStreamCountResponse to and from a JSON object keyed accumulated, observing, joined
 * and ts. The three counts go through one shared Int adapter and the timestamp through a Long
 * adapter, both taken from the supplied Moshi. fromJson matches each key by its index in options,
 * keeps values in nullable locals, and builds the response only after the loop, so every key must
 * have appeared. toJson always writes all four keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class LiveStreamCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveStreamCountResponse>() {
  /**
   * The position of each name here is the index that the when branches in fromJson match, so
   * reordering one requires reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accumulated", "observing",
      "joined", "ts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "accumulated")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "ts")

  /**
   * The initial capacity of 45 only sizes the builder; the resulting text is the same for any
   * capacity.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LiveStreamCountResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): LiveStreamCountResponse {
    reader.beginObject()
    var accumulated: Int? = null
    var observing: Int? = null
    var joined: Int? = null
    var ts: Long? = null
    while (reader.hasNext()) {
      // A key not listed in options gives -1 and sets no field, so extra keys in the payload are
      // tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present but holds a JSON null throws at once, instead of being treated as
        // absent. A repeated key overwrites the earlier value.
        0 -> accumulated = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accumulated", "accumulated", reader)
        1 -> observing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("observing", "observing", reader)
        2 -> joined = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joined", "joined", reader)
        3 -> ts = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ts", "ts", reader)
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and throws, so for example a payload without ts
    // fails even when the three counts are present.
    return LiveStreamCountResponse(
        accumulated = accumulated ?: throw Util.missingProperty("accumulated", "accumulated",
            reader),
        observing = observing ?: throw Util.missingProperty("observing", "observing", reader),
        joined = joined ?: throw Util.missingProperty("joined", "joined", reader),
        ts = ts ?: throw Util.missingProperty("ts", "ts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveStreamCountResponse?) {
    // Null is rejected rather than written, and the message points callers to nullSafe() for
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accumulated")
    intAdapter.toJson(writer, value_.accumulated)
    writer.name("observing")
    intAdapter.toJson(writer, value_.observing)
    writer.name("joined")
    intAdapter.toJson(writer, value_.joined)
    writer.name("ts")
    longAdapter.toJson(writer, value_.ts)
    writer.endObject()
  }
}
