/*
 * Reads and writes UpdateChannelConfigRequest as a JSON object with the keys cid and isMuted,
 * skipping any other keys. cid must be present and non-null, while isMuted may be absent or null.
 * Both are written back in that order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class UpdateChannelConfigRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateChannelConfigRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "isMuted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cid")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isMuted")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UpdateChannelConfigRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateChannelConfigRequest {
    var cid: String? = null
    var isMuted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null cid fails here, while an absent cid fails after the loop.
          cid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
              reader)
        }
        // Absent and null both leave isMuted null, since the class declares no default to fall
        // back on.
        1 -> isMuted = this.nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UpdateChannelConfigRequest(
      cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
      isMuted = isMuted,
    )
  }

  /**
   * Requires a non-null value; callers that want null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UpdateChannelConfigRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cid")
    this.stringAdapter.toJson(writer, value_.cid)
    writer.name("isMuted")
    this.nullableBooleanAdapter.toJson(writer, value_.isMuted)
    writer.endObject()
  }
}
