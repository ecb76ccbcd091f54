/*
 * Reads and writes FetchUserTypeSwitchApplicationResponse as a JSON object with the single key
 * application, whose value may be null. Unknown keys are skipped. A missing key never causes an
 * error, because the local variable starts as null and is passed straight to the constructor.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
public class FetchUserTypeSwitchApplicationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchUserTypeSwitchApplicationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("application")

  private val nullableUserTypeSwitchApplicationAdapter: JsonAdapter<UserTypeSwitchApplication?> =
      moshi.adapter(UserTypeSwitchApplication::class.java, emptySet(), "application")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("FetchUserTypeSwitchApplicationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchUserTypeSwitchApplicationResponse {
    var application: UserTypeSwitchApplication? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both end as null, so the two cases cannot be told apart
        // after parsing.
        0 -> application = nullableUserTypeSwitchApplicationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FetchUserTypeSwitchApplicationResponse(
        application = application,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchUserTypeSwitchApplicationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("application")
    // The key is always written, and it is emitted as JSON null when there is no application.
    nullableUserTypeSwitchApplicationAdapter.toJson(writer, value_.application)
    writer.endObject()
  }
}
