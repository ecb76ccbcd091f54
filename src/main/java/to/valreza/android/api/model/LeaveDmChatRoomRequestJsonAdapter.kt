/*
 * Maps LeaveDmChatRoomRequest to and from a JSON object holding one required boolean, isMisaTo,
 * through Moshi's Boolean adapter. Because the property is a non-null Boolean, JSON null is
 * treated as an error instead of defaulting to false. A missing key also throws once the object is
 * closed, and unknown keys are skipped.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaveDmChatRoomRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveDmChatRoomRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isMisaTo")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isMisaTo")

  /**
   * 44 matches the text length: 21 prefix characters, 22 for LeaveDmChatRoomRequest and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LeaveDmChatRoomRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): LeaveDmChatRoomRequest {
    reader.beginObject()
    var isMisaTo: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            isMisaTo = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isMisaTo", "isMisaTo", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeaveDmChatRoomRequest(
        isMisaTo = isMisaTo ?: throw Util.missingProperty("isMisaTo", "isMisaTo", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: LeaveDmChatRoomRequest?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("isMisaTo")
      booleanAdapter.toJson(writer, value_.isMisaTo)
      writer.endObject()
  }
}
