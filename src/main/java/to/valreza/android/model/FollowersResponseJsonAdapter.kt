/*
 * Converts a FollowersResponse to and from a JSON object with the keys "followers" (an array of
 * strings) and "followersCount" (an integer), using Moshi. fromJson matches each key against a
 * prebuilt options table and hands its value to a list or int adapter taken once from the supplied
 * Moshi instance. The results are held in nullable locals until the object ends, and both are then
 * required. toJson writes the two keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FollowersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowersResponse>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the when
   * branches in fromJson: 0 is followers, 1 is followersCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("followers", "followersCount")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "followers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "followersCount")

  override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("FollowersResponse").append(')').toString()

  override fun fromJson(reader: JsonReader): FollowersResponse {
    var followers: List<String>? = null
    var followersCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of being treated as absent, and a repeated key
        // overwrites the earlier value.
        0 -> followers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers"
            , "followers", reader)
        1 -> followersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followersCount"
            , "followersCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only after the whole object has been read, so {"followers":[]} fails
    // here on followersCount.
    return FollowersResponse(
        followers = followers ?: throw Util.missingProperty("followers", "followers", reader),
        followersCount = followersCount ?: throw Util.missingProperty("followersCount",
        "followersCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FollowersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followers")
    listOfStringAdapter.toJson(writer, value_.followers)
    writer.name("followersCount")
    intAdapter.toJson(writer, value_.followersCount)
    writer.endObject()
  }
}
