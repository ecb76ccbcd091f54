/*
 * Reads and writes LiveAblyMessage.GoldReceived as a JSON object holding one required integer,
 * totalGoldReceived. fromJson scans the object's names, keeps only the matching one, skips the
 * rest and constructs the value after endObject, while toJson always writes that single name.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LiveAblyMessage_GoldReceivedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveAblyMessage.GoldReceived>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalGoldReceived")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalGoldReceived")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LiveAblyMessage.GoldReceived").append(')') }

  override fun fromJson(reader: JsonReader): LiveAblyMessage.GoldReceived {
    var totalGoldReceived: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here as unexpectedNull, and if the name repeats, the last value read
        // wins.
        0 -> totalGoldReceived = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalGoldReceived", "totalGoldReceived", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the name, such as {}, throws missingProperty here instead of producing a
    // default.
    return LiveAblyMessage.GoldReceived(
        totalGoldReceived = totalGoldReceived ?: throw Util.missingProperty("totalGoldReceived", "totalGoldReceived", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveAblyMessage.GoldReceived?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalGoldReceived")
    intAdapter.toJson(writer, value_.totalGoldReceived)
    writer.endObject()
  }
}
