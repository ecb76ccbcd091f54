/*
 * Reads and writes UpdatedTokenResponse as a JSON object with two required string keys. One String
 * adapter, fetched from Moshi at construction, handles both keys. fromJson skips unknown keys and
 * builds the response only after the object closes. toJson writes both keys in a fixed order.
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
class UpdatedTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedTokenResponse>() {

  /**
   * Index 0 is accessToken and index 1 is refreshToken, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accessToken")

  override fun toString(): String {
    // 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the parenthesis.
    val builder = StringBuilder(42)
    builder.append("GeneratedJsonAdapter(").append("UpdatedTokenResponse").append(')') 
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): UpdatedTokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject() 
    while (reader.hasNext()) { 
      when (reader.selectName(options)) {
        0 -> {
			// A key that is present with a null value throws here, while an omitted key throws
			// missingProperty after endObject.
			accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
			    "accessToken", reader) 
		}
        1 -> {
			refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
			    "refreshToken", reader) 
		}
        -1 -> {
			// Unknown name, skip it.
			reader.skipName()
			reader.skipValue()
		}
      }
    }
    reader.endObject() 
    // For example, accessToken "a" plus an unknown key reaches this point with refreshToken unset,
    // so the call throws.
    return UpdatedTokenResponse(
        accessToken = accessToken ?: throw missingProperty("accessToken", "accessToken", reader),
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refreshToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdatedTokenResponse?) {
    // Null input throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject() 
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject() 
  }
}
