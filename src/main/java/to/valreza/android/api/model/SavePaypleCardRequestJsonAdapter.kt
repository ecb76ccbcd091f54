/*
 * Converts SavePaypleCardRequest to and from a JSON object whose four string fields use the
 * snake_case keys card_number, expiry, birth and pwd_2digit. fromJson matches each key by position
 * in options and reads its value through one shared String adapter. It builds the object only
 * after the whole JSON object is consumed. toJson writes the same four keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class SavePaypleCardRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavePaypleCardRequest>() {
  /**
   * selectName returns an index into this list, so reordering these keys without changing the when
   * branches in fromJson would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_number", "expiry", "birth",
      "pwd_2digit")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "cardNumber")

  /**
   * Capacity 43 is the exact length: 21 characters of prefix, 21 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SavePaypleCardRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SavePaypleCardRequest {
    var cardNumber: String? = null
    var expiry: String? = null
    var birth: String? = null
    var password2Digit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for any known key
      // throws at once rather than counting as missing.
      when (reader.selectName(options)) {
        0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber",
            "card_number", reader)
        1 -> expiry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "expiry",
            reader)
        2 -> birth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birth", "birth", reader)
        3 -> password2Digit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password2Digit",
            "pwd_2digit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject. For example, an object without
    // pwd_2digit fails with missingProperty naming both password2Digit and pwd_2digit.
    return SavePaypleCardRequest(
        cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "card_number", reader),
        expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
        birth = birth ?: throw Util.missingProperty("birth", "birth", reader),
        password2Digit = password2Digit ?: throw Util.missingProperty("password2Digit", "pwd_2digit", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: SavePaypleCardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_number")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("expiry")
    stringAdapter.toJson(writer, value_.expiry)
    writer.name("birth")
    stringAdapter.toJson(writer, value_.birth)
    writer.name("pwd_2digit")
    stringAdapter.toJson(writer, value_.password2Digit)
    writer.endObject()
  }
}
