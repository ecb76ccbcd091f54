/*
 * Converts SetPaidPostConfigRequest to and from a JSON object holding one boolean, showOnMobile.
 * fromJson skips unknown names and rejects both a null result and an absent key, because the
 * property has no default. toJson always writes the field.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPaidPostConfigRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetPaidPostConfigRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showOnMobile")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "showOnMobile")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SetPaidPostConfigRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): SetPaidPostConfigRequest {
    var showOnMobile: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null result is turned into an unexpectedNull error that names the JSON key and the
        // reader path.
        0 -> showOnMobile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOnMobile",
            "showOnMobile", reader)

      }
    }
    reader.endObject()
    // Input such as {} or {"other":1} reaches here with showOnMobile still null and throws
    // missingProperty.
    return SetPaidPostConfigRequest(
      showOnMobile = showOnMobile ?: throw Util.missingProperty("showOnMobile", "showOnMobile", reader)
    )
  }

  /**
   * Writes showOnMobile as JSON true or false; a null request throws instead of producing output.
   */
  override fun toJson(writer: JsonWriter, value_: SetPaidPostConfigRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showOnMobile")
    booleanAdapter.toJson(writer, value_.showOnMobile)
    writer.endObject()
  }
}
