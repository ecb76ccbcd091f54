/*
 * Reads and writes LiveAblyMessage.LiveStreamData as a JSON object with one required nested object
 * under "livestream". Parsing of that nested object is handed to Moshi's adapter for
 * LiveStreamInfoExtended. Unknown names are skipped, and the nested value must be present and
 * non-null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LiveAblyMessage_LiveStreamDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveAblyMessage.LiveStreamData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("livestream")

  /**
   * The delegate handles the whole nested object, so this adapter deals only with the outer braces
   * and the single name.
   */
  private val liveStreamInfoExtendedAdapter: JsonAdapter<LiveStreamInfoExtended> =
      moshi.adapter(LiveStreamInfoExtended::class.java, emptySet(), "livestream")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LiveAblyMessage.LiveStreamData").append(')') }

  override fun fromJson(reader: JsonReader): LiveAblyMessage.LiveStreamData {
    var livestream: LiveStreamInfoExtended? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> livestream = liveStreamInfoExtendedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("livestream", "livestream", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} skips "other" and then throws missingProperty here, while
    // {"livestream":null} has already failed inside the loop.
    return LiveAblyMessage.LiveStreamData(
        livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveAblyMessage.LiveStreamData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livestream")
    liveStreamInfoExtendedAdapter.toJson(writer, value_.livestream)
    writer.endObject()
  }
}
