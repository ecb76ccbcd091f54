/*
 * Converts GoogleLoginRequest to and from JSON with Moshi, sending all four string properties
 * through one shared string adapter. fromJson matches each key against a fixed option list,
 * gathers the values in nullable locals, then builds the object, throwing if a required field is
 * missing. toJson always writes all four fields in the same order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleLoginRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GoogleLoginRequest>() {
  /**
   * The index of each name here must match the when branches in fromJson, so token is 0 and
   * platform is 3.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("token", "locale", "country", "platform")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "token")

  override fun toString(): String = "GeneratedJsonAdapter(GoogleLoginRequest)"

  override fun fromJson(reader: JsonReader): GoogleLoginRequest {
    reader.beginObject()
    var token: String? = null
    var locale: String? = null
    var country: String? = null
    var platform: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so unknown fields are skipped rather
      // than rejected.
      when (reader.selectName(options)) {
        // A JSON null for any field throws rather than being stored, including for platform, which
        // has a default.
        0 -> token = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("token", "token", reader)

        1 -> locale = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("locale", "locale", reader)

        2 -> country = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("country", "country", reader)

        3 -> platform = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("platform", "platform", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing platform falls back to "android", the same as the constructor default, while a
    // missing token, locale or country throws.
    return GoogleLoginRequest(
      token = token ?: throw Util.missingProperty("token", "token", reader),
      locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
      country = country ?: throw Util.missingProperty("country", "country", reader),
      platform = platform ?: "android",
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleLoginRequest?) {
    if (value == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("platform")
    stringAdapter.toJson(writer, value.platform)
    writer.endObject()
  }
}
