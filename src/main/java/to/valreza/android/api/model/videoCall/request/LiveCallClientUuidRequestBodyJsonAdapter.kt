/*
 * Converts LiveCallClientUuidRequestBody to and from a JSON object with a single clientUuid key.
 * Reading matches each name against a prebuilt options table, passes the value to a String adapter
 * taken from the supplied Moshi, and skips unknown keys. Writing rejects a null body outright.
 */
package to.valreza.android.api.model.videoCall.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiveCallClientUuidRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveCallClientUuidRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientUuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientUuid")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LiveCallClientUuidRequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): LiveCallClientUuidRequestBody {
    var clientUuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for clientUuid and -1 for any other key, so extra fields are skipped
      // instead of failing the parse.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught after the loop as a
        // missing property. A repeated key keeps the last value read.
        0 -> clientUuid = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clientUuid", "clientUuid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveCallClientUuidRequestBody(
        clientUuid = clientUuid ?: throw Util.missingProperty("clientUuid", "clientUuid",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveCallClientUuidRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientUuid")
    stringAdapter.toJson(writer, value_.clientUuid)
    writer.endObject()
  }
}
