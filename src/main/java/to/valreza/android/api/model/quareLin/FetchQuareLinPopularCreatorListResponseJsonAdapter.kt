/*
 * Reads and writes FetchQuareLinPopularCreatorListResponse as a JSON object with one users
 * array, passing each element to the Moshi adapter for ProfileResponse. fromJson skips every other
 * key and needs users present and non-null. An empty array gives an empty list. toJson writes only
 * the users key.
 */
package to.valreza.android.api.model.quareLin

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.ProfileResponse

@StabilityInferred(parameters = 0)
class FetchQuareLinPopularCreatorListResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<FetchQuareLinPopularCreatorListResponse>() {
  /**
   * Index 0 from selectName means the current key is users; every other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  private val listOfProfileResponseAdapter: JsonAdapter<List<ProfileResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileResponse::class.java),
      emptySet(), "users")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("FetchQuareLinPopularCreatorListResponse")
      append(')')
    }

  override fun fromJson(reader: JsonReader): FetchQuareLinPopularCreatorListResponse {
    // Null here after the loop means users never appeared in the object.
    var users: List<ProfileResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"users": null} fails here, while {} gets through the loop and fails when the response
        // is built.
        0 -> users = listOfProfileResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("users", "users", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so the loop
          // can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FetchQuareLinPopularCreatorListResponse(
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  /**
   * A null value throws before beginObject, so nothing partial is written.
   */
  override fun toJson(writer: JsonWriter, value_: FetchQuareLinPopularCreatorListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfProfileResponseAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
