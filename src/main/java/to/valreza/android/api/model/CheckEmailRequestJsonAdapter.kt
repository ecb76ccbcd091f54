/*
 * Reads and writes CheckEmailRequest as a JSON object with one string key, email, through Moshi.
 * Unknown keys are skipped, and both an explicit null and an absent email make decoding fail.
 * toJson always emits the single key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
public class CheckEmailRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * The capacity of 39 matches the output: 21 prefix characters, 17 for the class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CheckEmailRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CheckEmailRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject, so the check covers every key in the object.
    return CheckEmailRequest(
        email = email ?: throw missingProperty("email", "email", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
