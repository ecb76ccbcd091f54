/*
 * Moshi adapter that reads and writes FetchPostLikeListResponse as a JSON object with one "users"
 * string array. fromJson goes through the object's keys, matches each against the prebuilt
 * options, and builds the response only after endObject. toJson writes the same single key back.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress("unused")
public class `FetchPostLikeListResponseJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<FetchPostLikeListResponse>() {
  /**
   * selectName returns 0 for the users key and -1 for any other key, which the when branches below
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter<List<String>>(Types.newParameterizedType(kotlin.collections.List::class.java,
    kotlin.String::class.java), kotlin.collections.emptySet(), "users")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FetchPostLikeListResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchPostLikeListResponse {
    var users_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for users fails here with unexpectedNull; an absent key leaves
        // users_ null and fails later as a missing property.
        0 -> users_ = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("users",
            "users", reader)
        -1 -> { reader.skipName()
                reader.skipValue() }
      }
    }
    reader.endObject()
    // Duplicate users keys are allowed, and the last value read wins.
    return FetchPostLikeListResponse(
          
      users = users_ ?: throw Util.missingProperty("users",
          "users", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchPostLikeListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfStringAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
