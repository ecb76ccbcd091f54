/*
 * Converts CheckPaymentBlockedResponse to and from JSON, mapping the JSON key "blocked" to the
 * property isBlocked in both directions. fromJson matches only "blocked" and skips every other
 * key, including a literal "isBlocked". It throws if "blocked" never appears. toJson writes the
 * same "blocked" key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckPaymentBlockedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckPaymentBlockedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("blocked")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isBlocked")

  /**
   * 49 = 21 prefix characters + 27 type-name characters + 1 closing parenthesis, so the builder
   * never grows.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CheckPaymentBlockedResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckPaymentBlockedResponse {
    var isBlocked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Util receives the property name first and the JSON key second, so errors can name
          // both.
          isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
              "blocked", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"isBlocked":true} reaches here with isBlocked still null and throws, because
    // only "blocked" is matched.
    return CheckPaymentBlockedResponse(
        isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "blocked", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckPaymentBlockedResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Must stay equal to the key in options, or written JSON could not be read back.
    writer.name("blocked")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.endObject()
  }
}
