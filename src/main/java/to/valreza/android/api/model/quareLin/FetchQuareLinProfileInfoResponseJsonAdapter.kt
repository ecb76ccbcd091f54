/*
 * Converts FetchQuareLinProfileInfoResponse to and from a JSON object with the keys state
 * and example. The nested defaultValues object goes to the Moshi adapter for
 * QuareLinProfileInfoDefaultValuesResponse, which is looked up once at construction.
 * fromJson accepts the keys in any order, skips unknown ones, and fails if either value is null or
 * missing. toJson writes both keys in a fixed order.
 */
package to.valreza.android.api.model.quareLin

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchQuareLinProfileInfoResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<FetchQuareLinProfileInfoResponse>() {
  /**
   * Index 0 maps to state and 1 to example; the when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "example")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isProfileEditFinished")

  private val quareLinProfileInfoDefaultValuesResponseAdapter: JsonAdapter<QuareLinProfileInfoDefaultValuesResponse> =
      moshi.adapter(QuareLinProfileInfoDefaultValuesResponse::class.java, emptySet(),
      "defaultValues")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("FetchQuareLinProfileInfoResponse")
      append(')')
    }

  override fun fromJson(reader: JsonReader): FetchQuareLinProfileInfoResponse {
    // Both locals start null so that a key absent from the JSON can be told apart after the loop.
    var isProfileEditFinished: Boolean? = null
    var defaultValues: QuareLinProfileInfoDefaultValuesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isProfileEditFinished = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isProfileEditFinished", "state", reader)
        // The nested object is parsed by its own adapter, and any error it throws for its fields
        // passes straight out of this method.
        1 -> defaultValues =
            quareLinProfileInfoDefaultValuesResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("defaultValues", "example", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"state": false} with no example key throws from Util.missingProperty for defaultValues; a
    // false state is a valid value and is not treated as missing.
    return FetchQuareLinProfileInfoResponse(
        isProfileEditFinished = isProfileEditFinished ?:
            throw Util.missingProperty("isProfileEditFinished", "state", reader),
        defaultValues = defaultValues ?: throw Util.missingProperty("defaultValues", "example",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchQuareLinProfileInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys written here are the same names the options list accepts, so the output reads back
    // through fromJson.
    writer.beginObject()
    writer.name("state")
    booleanAdapter.toJson(writer, value_.isProfileEditFinished)
    writer.name("example")
    quareLinProfileInfoDefaultValuesResponseAdapter.toJson(writer,
        value_.defaultValues)
    writer.endObject()
  }
}
