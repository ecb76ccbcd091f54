/*
 * Converts CreateStripeSetupIntentResponse to and from JSON with Moshi, reading the single
 * clientSecret key through a String adapter fetched once at construction. Unknown keys are
 * skipped. Both an explicit null and an absent clientSecret make parsing fail, so a parsed
 * response always has a non-null secret.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CreateStripeSetupIntentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateStripeSetupIntentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientSecret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientSecret")

  /**
   * The capacity of 53 is the exact length of the text produced.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CreateStripeSetupIntentResponse").append(')')
    }

  override
      fun fromJson(reader: JsonReader): CreateStripeSetupIntentResponse {
    reader.beginObject()
    var clientSecret: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null throws a JsonDataException here, while an absent key is caught after the
        // loop by missingProperty.
        0 -> clientSecret = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "clientSecret", "clientSecret", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        } 
      }
    }
    reader.endObject()
    return CreateStripeSetupIntentResponse(
        clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "clientSecret",
            reader)
    )
  }

  /**
   * Writes one key; a null argument throws, so nullable output needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CreateStripeSetupIntentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientSecret")
    this.stringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }
}
