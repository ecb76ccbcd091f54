/*
 * Converts RequestVerificationCodeResponse to and from a JSON object with a single "phone" key.
 * Reading walks the object's names and matches each against the options table. String parsing goes
 * to the Moshi-supplied string adapter, and unknown keys are skipped. Writing emits only the phone
 * key. A null or absent phone makes the read fail.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.collections.emptySet

class RequestVerificationCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestVerificationCodeResponse>() {
  /**
   * The position in this table is what selectName returns, so index 0 means "phone" and must match
   * the when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "phone")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RequestVerificationCodeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RequestVerificationCodeResponse {
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options; those names and their whole values are
      // skipped, so extra fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs only after endObject, so an object without "phone" is consumed
    // completely before missingProperty is thrown.
    return RequestVerificationCodeResponse(
        phone = phone ?: throw missingProperty("phone", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestVerificationCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
