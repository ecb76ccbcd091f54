/*
 * Converts CheckSubscribedBeforeResponse to and from a JSON object with the single boolean key
 * "isSubscribed". Reading is a loop over the object's keys. A match stores the boolean, and
 * anything else is skipped whole. After the object closes, a missing key throws instead of
 * defaulting. Writing emits that one key and rejects a null response.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckSubscribedBeforeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckSubscribedBeforeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isSubscribed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSubscribed")

  /**
   * Capacity 51 is the exact length: 21 prefix characters, 29 for the type name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CheckSubscribedBeforeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckSubscribedBeforeResponse {
    var isSubscribed: Boolean? = null
    reader.beginObject()
    // hasNext is false at the closing brace, so each iteration consumes exactly one name/value
    // pair.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubscribed",
              "isSubscribed", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // isSubscribed is null only if the key never appeared, so an empty object fails here.
    return CheckSubscribedBeforeResponse(
        isSubscribed = isSubscribed ?: throw Util.missingProperty("isSubscribed", "isSubscribed",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckSubscribedBeforeResponse?): Unit {
    // Callers needing JSON null must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSubscribed")
    booleanAdapter.toJson(writer, value_.isSubscribed)
    writer.endObject()
  }
}
