/*
 * Converts UpdateChannelConfigResponse to and from a JSON object with four required keys: cid,
 * uid, isBookmarked and isMuted. The options table fixes which index each key maps to in fromJson.
 * The String and Boolean adapters, taken from the Moshi instance, read and write the single
 * values. Reading stores each value in a local and builds the object only after the whole JSON
 * object has been consumed, so key order in the input does not matter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateChannelConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateChannelConfigResponse>() {
  /**
   * selectName returns indices 0 to 3 in this order, so the when branches in fromJson must change
   * whenever this list does.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "uid", "isBookmarked",
      "isMuted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isBookmarked")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateChannelConfigResponse").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateChannelConfigResponse {
    var cid: String? = null
    var uid: String? = null
    var isBookmarked: Boolean? = null
    var isMuted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the last value wins. A JSON null for any known key throws
      // unexpectedNull at once rather than waiting for the missing-key checks below.
      when (reader.selectName(options)) {
        0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
            reader)
        1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        2 -> isBookmarked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBookmarked",
            "isBookmarked", reader)
        3 -> isMuted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMuted",
            "isMuted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every key is required. For example, an object that lacks isMuted gets through the loop but
    // throws missingProperty here, naming isMuted.
    return UpdateChannelConfigResponse(
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        isBookmarked = isBookmarked ?: throw Util.missingProperty("isBookmarked", "isBookmarked",
            reader),
        isMuted = isMuted ?: throw Util.missingProperty("isMuted", "isMuted", reader)
    )
  }

  /**
   * Writes all four keys in a fixed order. A null response is rejected because this adapter has no
   * JSON form for null.
   */
  public override fun toJson(writer: JsonWriter, value_: UpdateChannelConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("isBookmarked")
    booleanAdapter.toJson(writer, value_.isBookmarked)
    writer.name("isMuted")
    booleanAdapter.toJson(writer, value_.isMuted)
    writer.endObject()
  }

}
