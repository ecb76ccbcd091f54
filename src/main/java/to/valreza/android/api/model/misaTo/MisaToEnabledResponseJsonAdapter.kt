/*
 * Reads and writes MisaToEnabledResponse as a JSON object whose only field, enabledMisaTo, is a
 * required boolean. fromJson keeps the last enabledMisaTo value and ignores any other keys. It
 * throws if the value comes back null or the key never appears. toJson emits the one field.
 */
package to.valreza.android.api.model.misaTo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class MisaToEnabledResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MisaToEnabledResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabledMisaTo")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabledMisaTo")

  /**
   * 43 is the 21-character prefix plus the 21-character name plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MisaToEnabledResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): MisaToEnabledResponse {
    var enabledMisaTo: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for enabledMisaTo and -1 for any other name, which is skipped along
      // with its value.
      when (reader.selectName(options)) {
        0 -> enabledMisaTo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabledMisaTo",
            "enabledMisaTo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MisaToEnabledResponse(
      enabledMisaTo = enabledMisaTo ?: throw Util.missingProperty("enabledMisaTo", "enabledMisaTo",
          reader)
    )
  }

  /**
   * A null input is rejected rather than written as JSON null, so callers that need that must wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: MisaToEnabledResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabledMisaTo")
    booleanAdapter.toJson(writer, value_.enabledMisaTo)
    writer.endObject()
  }
}
